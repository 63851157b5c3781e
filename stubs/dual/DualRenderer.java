// Stand-in for CameraX's internal DualOpenGlRenderer (primary and secondary texture ids).
package dual;

import com.google.android.gms.internal.ads.b10;

public class DualRenderer extends b10 {
    public int primaryTextureId;
    public int secondaryTextureId;
}
