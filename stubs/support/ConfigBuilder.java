// Stand-in for CameraX's internal use-case config builders (kind 1 ImageAnalysis, 2 Preview) and their mutable options.
package support;

import core.MutableOptions;

public class ConfigBuilder {
    public final int kind;
    public final MutableOptions options = new MutableOptions();

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
