/*
 * Holds one shared, zero-length int array for empty results.
 */
package app.camera;

public abstract class CameraUtils {

    public static final int[] EMPTY_INTS = new int[]{};
}
