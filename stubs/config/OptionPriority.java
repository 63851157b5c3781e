// Stand-in for CameraX's internal Config.OptionPriority.
package config;

public enum OptionPriority {
    ALWAYS_OVERRIDE, HIGH_PRIORITY_REQUIRED, REQUIRED, OPTIONAL
}
