// Stand-in for CameraX's internal Config (options read by key) under the names
// app.libversion.ObjectDelegate gives its methods.
package config;

import java.util.Set;

public interface OptionSet {
    boolean containsOption(Key key);

    Object getValueOf(Key key);

    Set getKeys(Key key);

    Object getValueOrDefault(Key key, Requirement requirement);

    Object getOrDefault(Key key, Object value);

    Requirement getOptionPriority(Key key);

    Set toSet();
}
