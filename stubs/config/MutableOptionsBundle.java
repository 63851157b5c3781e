// Stand-in for CameraX's internal MutableOptionsBundle: options by key, EMPTY holds none.
package config;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one value per key and ignores priority: stored keys report only OPTIONAL and the requested
 * priority is ignored, unlike CameraX, which keeps values per priority.
 */
public class MutableOptionsBundle implements Config {
    public static final MutableOptionsBundle EMPTY = new MutableOptionsBundle();

    public final Map<Option, Object> options = new LinkedHashMap<>();

    @Override
    public boolean containsOption(Option key) {
        return options.containsKey(key);
    }

    @Override
    public Object retrieveOption(Option key) {
        if (!options.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key.id);
        }
        return options.get(key);
    }

    @Override
    public Set getPriorities(Option key) {
        return options.containsKey(key) ? Collections.singleton(OptionPriority.OPTIONAL) : Collections.emptySet();
    }

    @Override
    public Object retrieveOptionWithPriority(Option key, OptionPriority requirement) {
        return retrieveOption(key);
    }

    @Override
    public Object retrieveOption(Option key, Object value) {
        return options.containsKey(key) ? options.get(key) : value;
    }

    @Override
    public OptionPriority getOptionPriority(Option key) {
        retrieveOption(key);
        return OptionPriority.OPTIONAL;
    }

    @Override
    public Set listOptions() {
        return new HashSet<>(options.keySet());
    }
}
