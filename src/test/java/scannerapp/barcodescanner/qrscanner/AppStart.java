package scannerapp.barcodescanner.qrscanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import scannerapp.barcodescanner.qrscanner.ui.MainActivity;

/**
 * Starts the app as Android starts it. Robolectric has already created the manifest's Application (MainApp);
 * Android would then run the manifest's content providers, which Robolectric does not: of those, ML Kit's
 * MlKitInitProvider does start-up work (MlKitContext). Then the launcher activity, and what it starts.
 */
public final class AppStart {

    private static final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    private AppStart() {
    }

    /**
     * The start-up work of the manifest's providers (MlKitInitProvider.onCreate). FileProvider's static cache of path
     * roots starts empty, as in a new process: otherwise it keeps the files dir of the JVM's first test.
     */
    public static Application providers() {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        MlKitContext.initializeIfNeeded(app);
        return app;
    }

    /** The launcher (the splash) through its delay to the main screen, which is returned set up and resumed. */
    public static ActivityController<MainActivity> launch() {
        Application app = providers();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<Activity> splash;
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
            splash = Robolectric.buildActivity(cls, launcher).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        launched.add(main);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Destroys the main screens this test started, as the process ends (call it in @After where the camera was
     * bound): CameraX outlives a test, and their cameras would go on scanning beside the next test's. Screens of
     * earlier tests are only forgotten: their main looper's queue is gone.
     */
    public static void close() {
        for (ActivityController<MainActivity> main : launched) {
            if (main.get().getApplication() == RuntimeEnvironment.getApplication() && !main.get().isDestroyed()) {
                main.pause().stop().destroy();
            }
        }
        launched.clear();
    }

    /** Draws a window's views into a PNG under target/screenshots (or -Dscreenshot.dir). */
    public static File picture(View root, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
