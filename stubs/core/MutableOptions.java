// Stand-in for CameraX's internal MutableOptionsBundle (options put by key).
package core;

import java.util.LinkedHashMap;
import java.util.Map;

public class MutableOptions {
    public final Map<ConfigOption, Object> values = new LinkedHashMap<>();

    public void put(ConfigOption option, Object value) {
        values.put(option, value);
    }
}
