// Stand-in for CameraX's internal ResolutionSelector (aspect rule, size rule, filter).
package selection;

public class SizeSelector {
    public final AspectRule aspectRule;
    public final SizeRule sizeRule;
    public final Object filter;

    public SizeSelector(AspectRule aspectRule, SizeRule sizeRule, Object filter) {
        this.aspectRule = aspectRule;
        this.sizeRule = sizeRule;
        this.filter = filter;
    }
}
