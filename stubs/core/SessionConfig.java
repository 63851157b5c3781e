// Stand-in for CameraX's internal SessionConfig and its Builder.
package core;

public class SessionConfig {
    public static class Builder {
        public SessionConfig build() {
            return new SessionConfig();
        }
    }
}
