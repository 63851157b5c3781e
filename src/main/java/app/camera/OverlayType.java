/*
 * Overlay kinds, each with a fixed int code from 0 to 3.
 */
package app.camera;

public enum OverlayType {
    NONE(0),
    LINE(1),
    GRID(2),
    IMAGE(3);

    public final int value;

    OverlayType(int value) {
        this.value = value;
    }
}
