// Stand-in for CameraX's internal ImmutableImageInfo.
package frames;

import frameinfo.FrameMetadata;

public class FrameInfo {
    public final FrameMetadata metadata;

    public FrameInfo(FrameMetadata metadata) {
        this.metadata = metadata;
    }
}
