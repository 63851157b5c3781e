// Stand-in for CameraX camera2's MeteringRepeatingSession (session config, its callback, config).
package camera2;

import core.SessionConfig;

public class MeteringRepeating {
    public Object sessionConfig;
    public Object callback;
    public Object config = new MeteringConfig();

    public Object createSessionConfig() {
        return new SessionConfig();
    }
}
