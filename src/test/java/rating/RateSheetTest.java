/*
 * Drives MainActivity's rating sheet through a simulated scan and return. Each test sets the
 * shared rate state's check flag and success count, then cycles the activity through pause and
 * resume so it decides again. It then looks the sheet up by its fragment tag. The sheet's views
 * are driven by clicks and star ratings. Outcomes are read from the next started activity, the
 * "have_rate" flag in the "qrc_shared" preferences, the "Ads" log tag and whether the fragment is
 * still added. State carries over within a test, so once the sheet has rated the app no later
 * sheet appears in that test.
 */
package rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import scannerapp.barcodescanner.qrscanner.AppStart;
import scannerapp.barcodescanner.qrscanner.MainApp;
import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.ui.MainActivity;

/** J17: the rating sheet MainActivity shows after the 1st, 3rd, 6th and 9th successful scan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RateSheetTest {
    private Application app;
    private SharedPreferences prefs;
    private ActivityController<MainActivity> main;

    @Before
    public void start() {
        // Each test starts from a fresh launch through the splash, so MainActivity is already set
        // up and resumed before any rate state is changed.
        main = AppStart.launch();
        app = RuntimeEnvironment.getApplication();
        // This is the preferences file the tests read "have_rate" from; one test removes that key
        // so the sheet can show again.
        prefs = app.getSharedPreferences("qrc_shared", 0);
    }

    /**
     * Runs the main looper's queued tasks, so fragment transactions and started activities have
     * landed before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A successful scan counts as ScanResultSaver counts it; closing the result screen resumes MainActivity. */
    private RateBottomSheet scanAndReturn(int count) {
        // Both fields matter: the second test shows that a threshold count with checkDue false
        // shows nothing, so checkDue is what marks a scan since the last check.
        MainApp.rateState.checkDue = true;
        MainApp.rateState.scanSuccessCount = count;
        // The resume is what makes MainActivity decide, and idling commits the fragment; the
        // lookup returns null when no sheet was shown.
        main.pause().resume();
        idle();
        return (RateBottomSheet) main.get().getSupportFragmentManager().findFragmentByTag("RateSheetFragment");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The whole message must match, not a substring; callers clear ShadowLog first so an earlier
     * entry cannot satisfy the check.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void afterTheFirstScanILikeAndFiveStarsOpenTheStoreListingOnce() throws Exception {
        // Count 1 is the first threshold, so a sheet must appear, opening on the question with the
        // stars hidden.
        RateBottomSheet sheet = scanAndReturn(1);
        assertNotNull(sheet);
        View root = sheet.mRootView;
        assertEquals("Do you like this app?", text(root, R.id.rate_main_text));
        assertEquals(View.GONE, sheet.ratingBar.getVisibility());

        // Liking swaps the like button for the star bar and a hint; from then on the stars drive
        // the caption and the action button's text.
        root.findViewById(R.id.rate_i_like).performClick();
        assertEquals(View.VISIBLE, sheet.ratingBar.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rate_i_like).getVisibility());
        assertEquals("Five stars is the best", text(root, R.id.rate_tips_text));
        sheet.ratingBar.setRating(5f);
        assertEquals("Very good", text(root, R.id.rate_main_text));
        assertEquals("Rate", sheet.feedbackTV.getText().toString());
        idle();
        // The picture is taken of the dialog's own window, since the sheet does not draw inside
        // the activity's decor view.
        AppStart.picture(sheet.getDialog().getWindow().getDecorView(), "rate_sheet");

        // Clearing first means the interstitial message checked below can only come from this
        // click.
        ShadowLog.clear();
        sheet.feedbackTV.performClick();
        idle();
        // Activity checks are off here, so the store intent is recorded even though no store app
        // is installed.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertTrue(prefs.getBoolean("have_rate", false));
        assertTrue(logged("Ads", "interstitial: rating"));
        assertFalse(sheet.isAdded());

        // once rated it never shows again
        assertNull(scanAndReturn(3));
    }

    @Test
    public void theSheetShowsOnlyAtOneThreeSixNineOncePerCountAndAfterAScan() {
        // Count 0 and count 2 are not thresholds, so no sheet appears even with a scan flagged.
        assertNull("no scan yet", scanAndReturn(0));
        assertNull(scanAndReturn(2));
        // A threshold count with checkDue cleared models a count loaded at start with no scan
        // since.
        MainApp.rateState.checkDue = false;
        MainApp.rateState.scanSuccessCount = 3;
        main.pause().resume();
        idle();
        assertNull("count read at start, no scan since",
            main.get().getSupportFragmentManager().findFragmentByTag("RateSheetFragment"));

        RateBottomSheet first = scanAndReturn(3);
        assertNotNull(first);
        // After dismissal the same count 3 gives no sheet, because a count is shown only once; the
        // next threshold, 6, shows it again.
        first.dismiss();
        idle();
        assertNull("once per count", scanAndReturn(3));
        assertNotNull(scanAndReturn(6));
    }

    @Test
    public void captionFaceAndButtonFollowTheStars() {
        RateBottomSheet sheet = scanAndReturn(1);
        View root = sheet.mRootView;
        root.findViewById(R.id.rate_i_like).performClick();
        // Captions are indexed by stars minus one: 1 star gives "Very bad" and 4 give "Good, but
        // not great"; only 5 stars turn the button to Rate.
        String[] captions = {"Very bad", "Bad", "Average", "Good, but not great", "Very good"};
        for (int stars = 1; stars <= 5; stars++) {
            sheet.ratingBar.setRating(stars);
            assertEquals(captions[stars - 1], text(root, R.id.rate_main_text));
            assertEquals(View.VISIBLE, sheet.feedbackTV.getVisibility());
            assertEquals(stars == 5 ? "Rate" : "Feedback", sheet.feedbackTV.getText().toString());
        }
        // Zero stars restores the prompt and hides the button, so nothing can be sent without a
        // rating.
        sheet.ratingBar.setRating(0f);
        assertEquals("How much do you like it?", text(root, R.id.rate_main_text));
        assertEquals(View.GONE, sheet.feedbackTV.getVisibility());
    }

    @Test
    public void fewerStarsAndDontLikeSendFeedbackMailAndCloseTheSheetRated() {
        RateBottomSheet sheet = scanAndReturn(1);
        sheet.mRootView.findViewById(R.id.rate_i_like).performClick();
        // Four stars take the feedback route: a multi-attachment send intent, yet the app is still
        // marked rated and the interstitial is logged.
        sheet.ratingBar.setRating(4f);
        ShadowLog.clear();
        sheet.feedbackTV.performClick();
        idle();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertTrue(prefs.getBoolean("have_rate", false));
        assertTrue(logged("Ads", "interstitial: rating"));
        assertFalse(sheet.isAdded());

        // Removing the flag lets the sheet show again; count 3 is a threshold not yet shown in
        // this test.
        prefs.edit().remove("have_rate").commit();
        sheet = scanAndReturn(3);
        ShadowLog.clear();
        // Declining skips the stars and takes the same feedback path as a low rating.
        sheet.mRootView.findViewById(R.id.rate_dont_like).performClick();
        idle();
        mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertTrue(prefs.getBoolean("have_rate", false));
        assertTrue(logged("Ads", "interstitial: rating"));
        assertFalse(sheet.isAdded());
    }

    @Test
    public void fiveStarsWithoutTheStoreAppOpenTheWebPage() {
        // With activity checks on, starting an intent nothing resolves fails, so the store-app
        // intent is refused and only the web URL, registered below, can start.
        shadowOf(app).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);

        RateBottomSheet sheet = scanAndReturn(1);
        sheet.mRootView.findViewById(R.id.rate_i_like).performClick();
        sheet.ratingBar.setRating(5f);
        sheet.feedbackTV.performClick();
        // The fallback to the web page also sets the rated flag.
        assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("have_rate", false));
    }
}
