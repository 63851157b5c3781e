// Stand-in for CameraX camera2's MeteringRepeatingConfig.
package camera2;

public class MeteringConfig {
}
