package scannerapp.barcodescanner.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.database.AppDatabase;
import app.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Application from the manifest, started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainAppTest {

    /**
     * A normal install (no split required) takes the normal path to its end, past both Runtime.exit
     * calls of the missing-splits guard: preferences, database and rating state are set up.
     */
    @Test
    public void normalStartSetsUpPreferencesDatabaseAndRatingState() {
        MainApp app = ApplicationProvider.getApplicationContext();

        assertSame(app, MainApp.appContext);
        assertSame(app.getSharedPreferences("qrc_shared", Context.MODE_PRIVATE), AppPrefs.prefs.sharedPreferences);
        assertTrue(AppDatabase.getInstance().qrcLogDao.db.isOpen());
        assertEquals(0, MainApp.rateState.scanSuccessCount);
        assertTrue(MainApp.rateState.shownAtCounts.isEmpty());
    }
}
