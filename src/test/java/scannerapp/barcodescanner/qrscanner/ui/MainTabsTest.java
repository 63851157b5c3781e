/*
 * Drives MainActivity's bottom tabs under Robolectric at a fixed screen size. A tap clicks a tab
 * view and drains the main looper so fragment transactions run before assertions. The test follows
 * the scan fragment found in the container at launch through create and history and back. It
 * checks that hidden fragments stay added and that exactly one tab view is selected. It then
 * re-creates the activity to check which fragments survive.
 */
package scannerapp.barcodescanner.qrscanner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import scannerapp.barcodescanner.qrscanner.AppStart;
import scannerapp.barcodescanner.qrscanner.R;

/** J2: the three tabs share one container; a tab's fragment is hidden, never removed, when another shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainTabsTest {

    /**
     * Clicks commit fragment transactions asynchronously. Idling the main looper applies them
     * before isVisible or isHidden is read.
     */
    private static void tap(MainActivity main, int tab) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createAndHistoryShowTheirFragmentsAndScanComesBackAsTheSameInstance() {
        ActivityController<MainActivity> controller = AppStart.launch();
        MainActivity main = controller.get();
        FragmentManager fragments = main.getSupportFragmentManager();
        // At launch the container already holds the scan fragment, and the later assertSame
        // compares against this reference.
        Fragment scan = fragments.findFragmentById(R.id.main_fragment_container);

        tap(main, R.id.tab_create);
        assertTrue(main.getCreateFragment().isVisible());
        assertTrue(scan.isHidden());
        assertTrue(scan.isAdded());
        assertTrue(main.findViewById(R.id.tab_create).isSelected());
        assertFalse(main.findViewById(R.id.tab_scan).isSelected());

        tap(main, R.id.tab_history);
        assertTrue(main.getHistoryFragment().isVisible());
        assertTrue(main.getCreateFragment().isHidden());
        assertTrue(main.getCreateFragment().isAdded());
        assertTrue(main.findViewById(R.id.tab_history).isSelected());

        tap(main, R.id.tab_scan);
        // The scan tab must reuse the launch instance, not build a new fragment.
        assertSame(scan, main.getScanFragment());
        assertTrue(scan.isVisible());
        assertTrue(main.getHistoryFragment().isHidden());
        assertTrue(main.findViewById(R.id.tab_scan).isSelected());
        assertFalse(main.findViewById(R.id.tab_history).isSelected());

        // the shown tab tapped again changes nothing; each fragment was added once
        tap(main, R.id.tab_scan);
        assertTrue(scan.isVisible());
        // The fragment manager lists fragments in the order they were added: scan at launch, then
        // create and history on first tap. Tapping again must not add duplicates.
        assertEquals(List.of(scan, main.getCreateFragment(), main.getHistoryFragment()), fragments.getFragments());

        // re-created with its saved state (a configuration change, a process restore), the screen holds only its new scan tab
        controller.recreate();
        // The re-created activity's fragment work is queued on the main looper, so it must be
        // drained before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        main = controller.get();
        // The old create and history fragments are absent after re-creation, and only the new scan
        // fragment is present.
        assertEquals(List.of(main.getScanFragment()), main.getSupportFragmentManager().getFragments());
        tap(main, R.id.tab_create);
        assertTrue(main.getScanFragment().isHidden());
    }
}
