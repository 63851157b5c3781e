/*
 * Checks how the app's ads appear on its screens, with each test starting from a reset AdStore and
 * freshly set-up providers. launch reproduces the launcher flow from SplashActivity to
 * MainActivity. Tests then drive activity lifecycles through ActivityControllers and inspect the
 * banner slot, dialogs shown on a return to the foreground, the native ad on ScanResultActivity,
 * and the Ads and Analytics log lines. AdStore and ScanFragment.pickedBitmap are static and carry
 * state from one test to the next, so the Before and After methods reset them.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.create.ui.QrCreateTypes;
import app.util.AdStore;

import com.google.android.gms.internal.ads.j8_2;
import com.google.gson.Gson;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import scannerapp.barcodescanner.qrscanner.AppStart;
import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.model.QRCodeData;
import scannerapp.barcodescanner.qrscanner.ui.MainActivity;
import scannerapp.barcodescanner.qrscanner.ui.SplashActivity;
import scannerapp.barcodescanner.qrscanner.ui.create.CreateQRActivity;
import scannerapp.barcodescanner.qrscanner.ui.scan.ScanResultActivity;
import scannerapp.barcodescanner.qrscanner.ui.setting.SettingActivity;
import scannerapp.barcodescanner.qrscanner.ui.widget.QrcTitleView;

/** J18: the ads, through the plain ads stand-in (no network; its placeholders say "Ad"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdsTest {
    private Application app;

    @Before
    public void newProcess() {
        // AdStore keeps its set-up flag statically; clearing it makes each test see the set-up run
        // again, as in a new process.
        AdStore.initialized = false;
        app = AppStart.providers();
    }

    @After
    public void clear() {
        // A bitmap left here by the interstitial test would otherwise carry into later tests.
        ScanFragment.pickedBitmap = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher as Android runs it: the splash, after its delay the main screen, then the finished splash goes. */
    private ActivityController<MainActivity> launch() {
        // The splash starts from the package's launcher intent. 300 ms of looper time lets its
        // delay run out, and the intent it started opens the main screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // The splash pauses before the main screen is set up, and it is stopped and destroyed
        // afterwards, in the order Android uses when one activity replaces another.
        splash.pause();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        splash.stop().destroy();
        idle();
        return main;
    }

    /**
     * Joins the text of every TextView under the view in depth-first order; for a slot holding one
     * placeholder this is just "Ad".
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /**
     * Opens ScanResultActivity with the same extras the History row click sends: a text row
     * "hello" encoded by Gson. The tests pass from as 1 after a scan and 2 as from History.
     */
    private ScanResultActivity result(int from) {
        QrcDBModel model = new QrcDBModel();
        model.setRawType(7);
        model.setRawValue("hello");
        model.setJsonValue(new Gson().toJson(new QRCodeData.Text("hello")));
        model.setFormatType(256);
        model.setQrGet(1);
        model.setCreateTime(1700000000000L);
        Intent intent = new Intent(app, ScanResultActivity.class);
        intent.putExtra("FROM", from);
        intent.putExtra("HISTORY_RESULT_MODEL", new Gson().toJson(model));
        ScanResultActivity activity = Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void setUpOnceBannerUnderTheTabPagesNativeAdOnTheResultAppOpenAdOnReturn() {
        ActivityController<MainActivity> main = launch();
        MainActivity activity = main.get();
        j8_2 banner = AdStore.scanBannerAd;
        assertTrue(AdStore.initialized);

        ViewGroup slot = activity.findViewById(R.id.main_activity_banner_ad_view);
        assertSame(slot, ((View) banner.Z).getParent());
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals("Ad", textOf(slot));
        // The fragment container is laid out above the banner slot, and the slot, with a non-zero
        // height, sits above the bottom bar, so the banner overlaps neither.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.getFragmentContainer().getLayoutParams();
        assertEquals(slot.getId(), params.getRules()[RelativeLayout.ABOVE]);
        assertTrue(activity.getFragmentContainer().getBottom() <= slot.getTop());
        assertTrue(slot.getHeight() > 0);
        assertTrue(slot.getBottom() <= activity.findViewById(R.id.main_bottom_bar).getTop());

        // no app-open ad at the start
        assertNull(ShadowDialog.getLatestDialog());
        // Cleared so that the impression check below sees only the log from the return to the
        // foreground.
        ShadowLog.clear();
        // Stopping and restarting the only activity is a trip to the background; afterwards a
        // dialog showing an ad is open and an app_open impression is logged.
        main.pause().stop();
        main.restart().resume();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals("Ad", textOf(ad.getWindow().getDecorView()));
        assertTrue(logged("Analytics", "AdImpress {name=app_open}"));
        ad.dismiss();
        assertNotNull("the next one is loaded", AdStore.appOpenAd.c);

        // A result screen opened afterwards reuses the same banner object and shows the native
        // ad's title.
        ScanResultActivity page = result(2);
        assertSame("set up once", banner, AdStore.scanBannerAd);
        View nativeSlot = page.findViewById(R.id.scan_result_native_ad_layout);
        assertEquals(View.VISIBLE, nativeSlot.getVisibility());
        assertEquals("Ad", ((TextView) nativeSlot.findViewById(R.id.scan_result_ad_title)).getText().toString());
    }

    @Test
    public void theAppOpenAdWaitsForAReturnFromTheBackground() {
        ActivityController<MainActivity> main = launch();
        assertNotNull("loaded with the other ads", AdStore.appOpenAd.c);
        // Pausing and resuming without a stop isn't a trip to the background, so no dialog
        // appears.
        main.pause().resume();
        assertNull(ShadowDialog.getLatestDialog());

        // another screen of the app over the main screen and back: the app never left the foreground
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        main.pause().stop();
        settings.pause();
        main.restart().resume();
        settings.stop().destroy();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aBannerThatLoadsAfterTheMainScreenIsCreatedIsPlacedWhenItArrives() {
        // the main screen as the first screen of the process: the set-up runs in its onCreate and the
        // banner's load is reported after that onCreate, through the listener it left on the banner holder
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup slot = main.findViewById(R.id.main_activity_banner_ad_view);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertSame(slot, ((View) AdStore.scanBannerAd.Z).getParent());
    }

    @Test
    public void theInterstitialHookRunsAfterAScanAndAfterACreate() {
        launch();
        ShadowLog.clear();
        // A picked bitmap is set before the result screen opens with FROM 1; the Ads log then
        // records the scan-result interstitial.
        ScanFragment.pickedBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        result(1);
        assertTrue(logged("Ads", "interstitial: scan result"));

        // The create form for the second create type. Its title bar's right button creates the
        // code, which logs the code-created interstitial and not the rating one.
        Intent create = new Intent(app, CreateQRActivity.class).putExtra("Model", QrCreateTypes.createTypes.get(1));
        CreateQRActivity form = Robolectric.buildActivity(CreateQRActivity.class, create).setup().get();
        ((QrcTitleView) form.findViewById(R.id.qrc_title_layout)).getRightFuncBtn().performClick();
        idle();
        assertTrue(logged("Ads", "interstitial: code created"));
        assertFalse(logged("Ads", "interstitial: rating"));
    }
}
