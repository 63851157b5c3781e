// Stand-in for CameraX's internal Config.OptionPriority.
package config;

public enum Requirement {
    ALWAYS_OVERRIDE, HIGH_PRIORITY_REQUIRED, REQUIRED, OPTIONAL
}
