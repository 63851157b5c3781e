// Stand-in for CameraX's internal AspectRatioStrategy (its default).
package selection;

public class AspectRule {
    public static final AspectRule DEFAULT = new AspectRule();
}
