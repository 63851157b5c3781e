// Stand-in for CameraX's internal image info values (tag bundle, timestamp).
package frameinfo;

import config.NullOptions;

public class FrameMetadata {
    public final Object tag;
    public final NullOptions options;
    public final long timestamp;

    public FrameMetadata(Object tag, NullOptions options, long timestamp) {
        this.tag = tag;
        this.options = options;
        this.timestamp = timestamp;
    }
}
