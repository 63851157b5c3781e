// Stand-in for CameraX's internal TagBundle with no tags (emptyBundle).
package config;

public class NullOptions {
    public static final NullOptions EMPTY = new NullOptions();
}
