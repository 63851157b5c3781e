// Stand-in for CameraX's internal OptionsBundle (an immutable copy of the options).
package core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Options {
    public final Map<ConfigOption, Object> values;

    private Options(Map<ConfigOption, Object> values) {
        this.values = values;
    }

    public static Options copyOf(MutableOptions options) {
        return new Options(Collections.unmodifiableMap(new LinkedHashMap<>(options.values)));
    }
}
