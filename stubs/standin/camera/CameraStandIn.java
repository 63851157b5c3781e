// Stand-in camera device, its public handle: the picture the camera sees. A test sets it with setImage(Bitmap)
// or setImage(File); a run names an image file with -Dcamera.standin.image=PATH. Without one, the camera sees a
// blank grey scene. Open stand-in cameras write the scene into their readers every frame interval (100 ms by
// default) on one daemon thread, fitted and centred on white, magnified about the centre by the zoom ratio.
// Focus requests the app makes are recorded here (focusRequests, lastFocusAction).
package standin.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.camera.core.FocusMeteringAction;

import java.io.File;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unlike a real camera, every frame is the same still picture (or plain grey), zoom is only a
 * digital enlargement about the centre, and focus requests are only recorded here.
 */
public final class CameraStandIn {
    private static final int BLANK = 0xFF808080;
    private static final int BACKGROUND = 0xFFFFFFFF;

    private static final Set<StandInCamera> OPEN_CAMERAS = new CopyOnWriteArraySet<>();
    private static final AtomicInteger FRAMES = new AtomicInteger();
    private static final AtomicInteger FOCUS_REQUESTS = new AtomicInteger();
    private static volatile FocusMeteringAction lastFocus;
    private static volatile Scene scene;
    private static volatile boolean propertyRead;
    private static volatile long intervalMs = 100;
    private static ScheduledExecutorService streamer;
    private static ScheduledFuture<?> ticking;

    private CameraStandIn() {
    }

    /** The picture's pixels, taken once so that the stream thread never touches the Bitmap. */
    private static final class Scene {
        final int width;
        final int height;
        final int[] pixels;

        Scene(Bitmap bitmap) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        }
    }

    public static void setImage(Bitmap bitmap) {
        scene = bitmap == null ? null : new Scene(bitmap);
        propertyRead = true;
        tickNow();
    }

    public static void setImage(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            throw new IllegalArgumentException("Not an image: " + file);
        }
        setImage(bitmap);
    }

    public static void clearImage() {
        scene = null;
        propertyRead = true;
    }

    public static synchronized void setFrameIntervalMs(long ms) {
        intervalMs = ms;
        if (ticking != null) {
            ticking.cancel(false);
            ticking = streamer.scheduleWithFixedDelay(CameraStandIn::tick, ms, ms, TimeUnit.MILLISECONDS);
        }
    }

    public static int framesDelivered() {
        return FRAMES.get();
    }

    public static int focusRequests() {
        return FOCUS_REQUESTS.get();
    }

    public static FocusMeteringAction lastFocusAction() {
        return lastFocus;
    }

    static void frameDelivered() {
        FRAMES.incrementAndGet();
    }

    static void focusRequested(FocusMeteringAction action) {
        lastFocus = action;
        FOCUS_REQUESTS.incrementAndGet();
    }

    static synchronized void cameraOpened(StandInCamera camera) {
        OPEN_CAMERAS.add(camera);
        if (streamer == null) {
            streamer = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "standin-camera-stream");
                thread.setDaemon(true);
                return thread;
            });
        }
        if (ticking == null) {
            ticking = streamer.scheduleWithFixedDelay(CameraStandIn::tick, intervalMs, intervalMs,
                    TimeUnit.MILLISECONDS);
        }
    }

    static synchronized void cameraClosed(StandInCamera camera) {
        OPEN_CAMERAS.remove(camera);
    }

    private static synchronized void tickNow() {
        if (streamer != null) {
            streamer.execute(CameraStandIn::tick);
        }
    }

    /**
     * Frames go to all open cameras together at one fixed delay on a single daemon thread, not at
     * each camera's own frame rate.
     */
    private static void tick() {
        for (StandInCamera camera : OPEN_CAMERAS) {
            try {
                camera.deliverFrame();
            } catch (RuntimeException e) {
                android.util.Log.w("CameraStandIn", "frame not delivered", e);
            }
        }
    }

    private static Scene currentScene() {
        if (!propertyRead) {
            propertyRead = true;
            String path = System.getProperty("camera.standin.image");
            if (path != null && !path.isEmpty()) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    scene = new Scene(bitmap);
                }
            }
        }
        return scene;
    }

    /** The scene as the camera sees it at width x height: fitted, centred on white, magnified by zoom. */
    static int[] render(int width, int height, float zoomRatio) {
        int[] out = new int[width * height];
        Scene s = currentScene();
        if (s == null) {
            java.util.Arrays.fill(out, BLANK);
            return out;
        }
        float fit = Math.min((float) width / s.width, (float) height / s.height);
        // A zoom ratio below 1 counts as 1, so zooming out never shows more than the fitted
        // picture. For example, a 640x480 picture rendered at 320x240 has fit 0.5; zoom 2 gives
        // scale 1, so the centre 320x240 of the picture fills the frame.
        float scale = fit * Math.max(1f, zoomRatio);
        float cx = width / 2f;
        float cy = height / 2f;
        for (int y = 0; y < height; y++) {
            int sy = (int) Math.floor((y + 0.5f - cy) / scale + s.height / 2f);
            for (int x = 0; x < width; x++) {
                int sx = (int) Math.floor((x + 0.5f - cx) / scale + s.width / 2f);
                int color = BACKGROUND;
                if (sx >= 0 && sy >= 0 && sx < s.width && sy < s.height) {
                    color = s.pixels[sy * s.width + sx];
                    if ((color >>> 24) != 0xFF) {
                        color = blendOnWhite(color);
                    }
                }
                out[y * width + x] = color;
            }
        }
        return out;
    }

    private static int blendOnWhite(int color) {
        int a = color >>> 24;
        int r = ((color >> 16) & 0xFF) * a / 255 + (255 - a);
        int g = ((color >> 8) & 0xFF) * a / 255 + (255 - a);
        int b = (color & 0xFF) * a / 255 + (255 - a);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /** ARGB to a full-size Y plane and a half-size interleaved V/U plane (NV21, BT.601 limited range). */
    static void toNv21(int[] argb, int width, int height, byte[] y, byte[] vu) {
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = argb[j * width + i];
                int r = (c >> 16) & 0xFF;
                int g = (c >> 8) & 0xFF;
                int b = c & 0xFF;
                y[j * width + i] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((j & 1) == 0 && (i & 1) == 0) {
                    int index = (j / 2) * width + (i & ~1);
                    if (index + 1 < vu.length) {
                        vu[index] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                        vu[index + 1] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    }
                }
            }
        }
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
