/*
 * Robolectric tests of SettingActivity, reached the way a user reaches it: open starts
 * MainActivity, clicks its scan_setting button and builds the settings screen from the intent that
 * click started. The tests read and change the "qrc_shared" preferences the rows display, and read
 * the rows back from the RecyclerView's view holders. Because the vibrate row can be absent, the
 * tests index rows by position and expect the later rows to shift up.
 */
package scannerapp.barcodescanner.qrscanner.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.SettingItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import scannerapp.barcodescanner.qrscanner.AppStart;
import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.ui.MainActivity;

/** J16: the settings screen the Scan tab's settings button opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric resets application state between tests, so each test starts from empty
        // preferences unless it writes some itself.
        prefs = app.getSharedPreferences("qrc_shared", 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SettingActivity open() {
        MainActivity main = AppStart.launch().get();
        main.findViewById(R.id.scan_setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The click must start SettingActivity; the same intent is then used to build the screen.
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        idle();
        return settings;
    }

    private static List<SettingItemViewHolder> rows(SettingActivity settings) {
        RecyclerView list = settings.findViewById(R.id.settingsRecyclerView);
        List<SettingItemViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Positions that are not laid out give a null holder; at the configured 640dp height
            // all six rows fit on screen.
            rows.add((SettingItemViewHolder) list.findViewHolderForAdapterPosition(i));
        }
        return rows;
    }

    private static String title(SettingItemViewHolder row) {
        // A row shows its title in either the normal or the centered view, so the visible one is
        // read.
        TextView shown = row.titleView.getVisibility() == View.VISIBLE ? row.titleView : row.centerTitleView;
        return shown.getText().toString();
    }

    @Test
    public void rowsShowStoredValuesStoreChangesAndOpenChooserMailAndPolicy() throws Exception {
        prefs.edit().putBoolean("beep", true).commit();
        SettingActivity settings = open();
        List<SettingItemViewHolder> rows = rows(settings);
        List<String> titles = new ArrayList<>();
        rows.forEach(row -> titles.add(title(row)));
        assertEquals(List.of("Beep", "Vibrate", "Copy to clipboard", "Search engine", "Feedback", "Privacy policy"), titles);
        // Only beep was stored as true; vibrate and copy fall back to unchecked, and the engine
        // row shows "Google" with its switch hidden.
        assertTrue(rows.get(0).switchView.isChecked());
        assertFalse(rows.get(1).switchView.isChecked());
        assertFalse(rows.get(2).switchView.isChecked());
        assertEquals("Google", rows.get(3).descriptionView.getText().toString());
        assertEquals(View.GONE, rows.get(3).switchView.getVisibility());
        AppStart.picture(settings.getWindow().getDecorView(), "settings");

        rows.get(0).switchView.performClick();
        rows.get(1).switchView.performClick();
        rows.get(2).switchView.performClick();
        // Each default is the opposite of the expected value, so a write that is missing or late
        // fails the check; the clicks therefore store the new value synchronously.
        assertFalse(prefs.getBoolean("beep", true));
        assertTrue(prefs.getBoolean("vibrate", false));
        assertTrue(prefs.getBoolean("auto_copy", false));

        rows.get(3).rowView.performClick();
        idle();
        DialogFragment chooser = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("SearchEngineChoice");
        RecyclerView engines = chooser.getDialog().findViewById(R.id.setting_search_engine_recyclerview);
        // Choosing position 1 stores index 1, dismisses the chooser and re-labels the row as
        // "Bing"; the holders are read again because the row is rebound.
        engines.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(1, prefs.getInt("search_engine", 0));
        assertFalse(chooser.isAdded());
        assertEquals("Bing", rows(settings).get(3).descriptionView.getText().toString());

        rows.get(4).rowView.performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // Feedback sends a SEND_MULTIPLE mail to the support address.
        assertEquals("support@feedback.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        rows.get(5).rowView.performClick();
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The policy row opens the URL from the privacy_policy_url string resource.
        assertEquals(settings.getString(R.string.privacy_policy_url), policy.getDataString());
    }

    @Test
    public void withoutAVibratorThereIsNoVibrateRowAndTheStoredEngineIsShown() {
        // Without a vibrator only five rows are shown, so copy moves to index 1 and the engine row
        // to index 2; stored engine 3 is shown as "DuckDuckGo".
        shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).setHasVibrator(false);
        prefs.edit().putInt("search_engine", 3).putBoolean("auto_copy", true).commit();
        List<SettingItemViewHolder> rows = rows(open());
        assertEquals(5, rows.size());
        assertEquals("Copy to clipboard", title(rows.get(1)));
        assertTrue(rows.get(1).switchView.isChecked());
        assertEquals("DuckDuckGo", rows.get(2).descriptionView.getText().toString());

        rows.get(1).switchView.performClick();
        assertFalse(prefs.getBoolean("auto_copy", true));
        // Toggling copy writes only auto_copy and never creates a vibrate key.
        assertFalse(prefs.contains("vibrate"));
    }

    @Test
    public void aRecycledSwitchRowStoresNothingForItsPreviousRow() {
        prefs.edit().putBoolean("beep", true).commit();
        SettingActivity settings = open();
        RecyclerView list = settings.findViewById(R.id.settingsRecyclerView);
        SettingItemViewHolder beepRow = rows(settings).get(0);
        // Binding the beep row's holder to position 2, the copy row, sets its switch to false;
        // this must not write anything for the beep row it was showing before or for the copy row.
        list.getAdapter().bindViewHolder(beepRow, 2);
        assertFalse(beepRow.switchView.isChecked());
        assertTrue(prefs.getBoolean("beep", false));
        assertFalse(prefs.contains("auto_copy"));
    }

    @Test
    public void thePolicyRowWithoutABrowserShowsAToast() {
        SettingActivity settings = open();
        // With activity checking on, Robolectric throws ActivityNotFoundException when nothing
        // resolves the intent, and the screen shows a toast instead of crashing.
        shadowOf(app).checkActivities(true);
        rows(settings).get(5).rowView.performClick();
        assertEquals(settings.getString(R.string.no_available_app_found), ShadowToast.getTextOfLatestToast());
    }
}
