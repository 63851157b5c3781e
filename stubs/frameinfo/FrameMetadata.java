// Stand-in for CameraX's internal image info values (tag bundle, timestamp).
package frameinfo;

import config.TagBundle;

public class FrameMetadata {
    public final Object tag;
    public final TagBundle options;
    public final long timestamp;

    public FrameMetadata(Object tag, TagBundle options, long timestamp) {
        this.tag = tag;
        this.options = options;
        this.timestamp = timestamp;
    }
}
