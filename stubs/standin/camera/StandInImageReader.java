// Stand-in for the image reader CameraX's ImageAnalysis reads camera frames from (an ImageReaderProxy over
// android.media.ImageReader, which carries no pixels under Robolectric). StandInCameraXConfig hands it to
// ImageAnalysis; StandInCamera writes the scene into it as YUV_420_888 frames (a Y plane and NV21-interleaved
// V/U planes), and CameraX's own analysis code takes them from here to the app's analyzer.
package standin.camera;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.view.Surface;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.TagBundle;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public final class StandInImageReader implements ImageReaderProxy {
    private static final Map<Surface, StandInImageReader> READERS =
            Collections.synchronizedMap(new WeakHashMap<>());

    private final int width;
    private final int height;
    private final int format;
    private final int maxImages;
    private final Surface surface;
    private final ArrayDeque<Frame> queue = new ArrayDeque<>();
    private int outstanding;
    private boolean closed;
    private OnImageAvailableListener listener;
    private Executor executor;

    StandInImageReader(int width, int height, int format, int maxImages) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = Math.max(1, maxImages);
        this.surface = new Surface(new SurfaceTexture(false));
        READERS.put(surface, this);
    }

    static StandInImageReader forSurface(Surface surface) {
        return READERS.get(surface);
    }

    /** Renders the scene at this reader's size and queues it, unless every image slot is taken. */
    void deliver(float zoomRatio) {
        OnImageAvailableListener l;
        Executor e;
        synchronized (this) {
            if (closed || outstanding >= maxImages) {
                return;
            }
            int[] argb = CameraStandIn.render(width, height, zoomRatio);
            queue.add(new Frame(argb));
            outstanding++;
            l = listener;
            e = executor;
        }
        CameraStandIn.frameDelivered();
        if (l != null) {
            e.execute(() -> l.onImageAvailable(this));
        }
    }

    @Override
    public synchronized ImageProxy acquireLatestImage() {
        if (queue.isEmpty()) {
            return null;
        }
        while (queue.size() > 1) {
            queue.poll().close();
        }
        return queue.poll();
    }

    @Override
    public synchronized ImageProxy acquireNextImage() {
        return queue.poll();
    }

    @Override
    public void close() {
        synchronized (this) {
            closed = true;
            while (!queue.isEmpty()) {
                queue.poll().close();
            }
        }
        READERS.remove(surface);
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getImageFormat() {
        return format;
    }

    @Override
    public int getMaxImages() {
        return maxImages;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public synchronized void clearOnImageAvailableListener() {
        listener = null;
        executor = null;
    }

    private synchronized void released() {
        outstanding--;
    }

    /** One frame: YUV_420_888 planes made from ARGB pixels. */
    final class Frame implements ImageProxy {
        private final PlaneProxy[] planes;
        private final ImageInfo imageInfo;
        private Rect cropRect = new Rect(0, 0, width, height);
        private boolean frameClosed;

        Frame(int[] argb) {
            byte[] y = new byte[width * height];
            byte[] vu = new byte[width * height / 2];
            CameraStandIn.toNv21(argb, width, height, y, vu);
            planes = new PlaneProxy[] {
                    plane(ByteBuffer.wrap(y), width, 1),
                    plane(ByteBuffer.wrap(vu, 1, vu.length - 1).slice(), width, 2),
                    plane(ByteBuffer.wrap(vu, 0, vu.length - 1).slice(), width, 2)};
            imageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, new Matrix(), 0);
        }

        private PlaneProxy plane(ByteBuffer buffer, int rowStride, int pixelStride) {
            return new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return pixelStride;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public void close() {
            synchronized (this) {
                if (frameClosed) {
                    return;
                }
                frameClosed = true;
            }
            released();
        }

        @Override
        public synchronized Rect getCropRect() {
            return new Rect(cropRect);
        }

        @Override
        public synchronized void setCropRect(Rect rect) {
            cropRect = rect == null ? new Rect(0, 0, width, height) : new Rect(rect);
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public ImageInfo getImageInfo() {
            return imageInfo;
        }

        @Override
        public Image getImage() {
            // This stub returns null because a Frame wraps no android.media.Image. CameraX's
            // proxies over a real ImageReader return the underlying Image.
            return null;
        }
    }
}
