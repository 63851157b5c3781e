// Stand-in for CameraX's internal Config (options read by key), as app.libversion.ObjectDelegate reads it.
package config;

import java.util.Set;

public interface Config {
    boolean containsOption(Option key);

    Object retrieveOption(Option key);

    Set getPriorities(Option key);

    Object retrieveOptionWithPriority(Option key, OptionPriority requirement);

    Object retrieveOption(Option key, Object value);

    OptionPriority getOptionPriority(Option key);

    Set listOptions();
}
