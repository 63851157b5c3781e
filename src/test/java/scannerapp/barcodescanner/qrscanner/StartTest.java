/*
 * Replays a cold start by hand, rather than through AppStart.launch, so the splash window and its
 * timing can be checked. Providers run, the camera permission is granted and the splash is built
 * from the launcher intent. The main looper is then advanced in two steps around the delay. The
 * intent the splash started builds MainActivity, whose scan tab must be selected and showing
 * ScanFragment. Clicking the other tabs then writes a picture of each.
 */
package scannerapp.barcodescanner.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import app.main.ScanFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import scannerapp.barcodescanner.qrscanner.ui.MainActivity;
import scannerapp.barcodescanner.qrscanner.ui.SplashActivity;

/**
 * J1: the app starts as Android starts it. The start command of the README is this class: it also writes what
 * each tab shows to target/screenshots/ (main_scan.png, main_create.png, main_history.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void splashIsFullScreenThenMainShowsTheScanTab() throws Exception {
        Application app = AppStart.providers();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Activity activity = splash.get();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Idling 200 ms, then another 100 ms, brackets the delay: nothing may have started at 200
        // ms, and the main intent must have started by 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull("nothing before the delay", shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.tab_scan).isSelected());
        assertFalse(main.findViewById(R.id.tab_create).isSelected());
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        assertTrue(shown instanceof ScanFragment);
        assertTrue(shown.isVisible());

        AppStart.picture(main.getWindow().getDecorView(), "main_scan");
        main.findViewById(R.id.tab_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.picture(main.getWindow().getDecorView(), "main_create");
        main.findViewById(R.id.tab_history).performClick();
        // the history page loads its rows on an IO thread: the picture waits for its empty view (no rows at first start)
        for (int i = 0; i < 100 && (main.findViewById(R.id.history_empty_view_txt) == null
            || main.findViewById(R.id.history_empty_view_txt).getVisibility() != android.view.View.VISIBLE); i++) {
            // Idling alone cannot finish work on the IO thread, so the short real sleep lets it
            // post its result; 100 rounds of 20 ms cap the wait at about two simulated seconds
            // instead of hanging.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        AppStart.picture(main.getWindow().getDecorView(), "main_history");
    }
}
