// Stand-in for CameraX's internal MutableOptionsBundle: options by key, EMPTY holds none.
package config;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MutableOptions implements OptionSet {
    public static final MutableOptions EMPTY = new MutableOptions();

    public final Map<Key, Object> options = new LinkedHashMap<>();

    @Override
    public boolean containsOption(Key key) {
        return options.containsKey(key);
    }

    @Override
    public Object getValueOf(Key key) {
        if (!options.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key.id);
        }
        return options.get(key);
    }

    @Override
    public Set getKeys(Key key) {
        return options.containsKey(key) ? Collections.singleton(Requirement.OPTIONAL) : Collections.emptySet();
    }

    @Override
    public Object getValueOrDefault(Key key, Requirement requirement) {
        return getValueOf(key);
    }

    @Override
    public Object getOrDefault(Key key, Object value) {
        return options.containsKey(key) ? options.get(key) : value;
    }

    @Override
    public Requirement getOptionPriority(Key key) {
        getValueOf(key);
        return Requirement.OPTIONAL;
    }

    @Override
    public Set toSet() {
        return new HashSet<>(options.keySet());
    }
}
