// Stand-in for CameraX's internal surface processors' output-surface event callbacks (kind 1 default, 2 dual):
// a close request unregisters the output.
package callbacks;

import androidx.camera.core.SurfaceOutput;
import androidx.core.util.Consumer;

public final class IndexedCallback implements Consumer<SurfaceOutput.Event> {
    public final Object processor;
    public final int kind;
    public final SurfaceOutput output;

    public IndexedCallback(Object processor, int kind, SurfaceOutput output) {
        this.processor = processor;
        this.kind = kind;
        this.output = output;
    }

    @Override
    public void accept(SurfaceOutput.Event event) {
        output.close();
    }
}
