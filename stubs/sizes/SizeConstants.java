// Stand-in for CameraX's internal SizeUtil constants (the default bound size, 1920x1080).
package sizes;

import android.util.Size;

public final class SizeConstants {
    public static final Size DEFAULT_BOUND = new Size(1920, 1080);
}
