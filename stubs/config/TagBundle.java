// Stand-in for CameraX's internal TagBundle with no tags (emptyBundle).
package config;

public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle();
}
