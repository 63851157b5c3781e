// Stand-in for the measurement SDK's screen info (id, name, class), TaskRunner kind 25.
package settings;

public class ScreenInfo {
    public long id;
    public String name;
    public String className;
}
