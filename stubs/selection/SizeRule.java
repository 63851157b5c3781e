// Stand-in for CameraX's internal ResolutionStrategy (bound size and fallback rule; its default).
package selection;

import android.util.Size;

public class SizeRule {
    public static final SizeRule DEFAULT = new SizeRule();

    public Size boundSize;
    public int fallbackRule;
}
