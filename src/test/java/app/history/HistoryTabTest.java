/*
 * Drives the History tab of the started app with Robolectric, after writing rows straight into the
 * app's database through QrcLogDao. Each test inserts rows with insert, calls openHistory to
 * launch MainActivity and switch to the tab, then finds and acts on rows by their content text
 * through entry, rows and more. Pages load off the main thread, so every check that depends on a
 * reload goes through waitFor, which pumps the main looper and sleeps until the condition holds.
 * Selection state lives in the static HistoryStore, so resetSelection clears it after each test to
 * keep the tests independent.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.AppDatabase;
import app.database.QrcLogDao;
import app.history.HistoryStore;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import scannerapp.barcodescanner.qrscanner.AppStart;
import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.db.dao.Order;
import scannerapp.barcodescanner.qrscanner.ui.MainActivity;
import scannerapp.barcodescanner.qrscanner.ui.scan.ScanResultActivity;

/** J13-J15: the History tab of the started app, over rows stored through the app's QrcLogDao. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HistoryTabTest {
    /**
     * Milliseconds in one day, 86,400,000; the tests use it to place rows yesterday and two days
     * back.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Taken from the app's shared database instance, so the rows inserted here are the ones the
     * History pages read.
     */
    final QrcLogDao dao = AppDatabase.getInstance().qrcLogDao;
    MainActivity main;

    /**
     * HistoryStore holds the selection in static state that outlives the activity; without this
     * reset, a test that ends during a selection would start the next test in selection mode.
     */
    @After
    public void resetSelection() {
        HistoryStore.clearSelectedItems();
        HistoryStore.setSelectionMode(false);
    }

    /**
     * Stores one row and returns its id so a test can match the row the app passes on. qrGet picks
     * the page that lists it (the tests use 1 for scanned rows), favourite 1 stars it, and raw
     * type 8 makes the row show the name "URL".
     */
    long insert(int qrGet, long createTime, String url, int favourite) {
        QrcDBModel model = new QrcDBModel();
        model.setQrGet(qrGet);
        model.setCreateTime(createTime);
        model.setRawType(8);
        model.setFormatType(256);
        model.setRawValue(url);
        // The JSON body wraps the same url under "value", so it agrees with the raw value.
        model.setJsonValue("{\"value\":\"" + url + "\"}");
        model.setFavorites(favourite);
        return dao.insert(model);
    }

    /** Starts the app and opens the History tab; its first page has loaded. */
    HistoryFragment openHistory() {
        // Launches a fresh app and taps the History tab; idle runs the tab switch and its fragment
        // transactions before the fragment is searched for.
        main = AppStart.launch().get();
        main.findViewById(R.id.tab_history).performClick();
        idle();
        HistoryFragment host = null;
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HistoryFragment) {
                host = (HistoryFragment) fragment;
            }
        }
        // An effectively final copy, because the lambda below can't capture host, which the loop
        // reassigns.
        HistoryFragment history = host;
        waitFor(() -> loaded(history, 0));
        // Drains every activity started during launch, so a later getNextStartedActivity returns
        // only what the test itself triggered, such as the row click in j14.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the Scan tab's camera permission request
        }
        return history;
    }

    /**
     * Runs the tasks already due on the main looper without advancing its clock; work on other
     * threads is not waited for.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (frames included) until the condition holds; IO work runs on its own threads. */
    static void waitFor(BooleanSupplier condition) {
        // At most 300 rounds of 20 ms looper time plus 5 ms real sleep, so about 1.5 s of real
        // time before the assert below fails with "timed out". The sleep gives the IO threads time
        // to post their results.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static View page(HistoryFragment host, int position) {
        // A pager's FragmentStateAdapter tags each page fragment "f" followed by its item id,
        // taken here to be the position, so page 2 is found as "f2". A page that hasn't been
        // created yet gives null.
        androidx.fragment.app.Fragment page = host.getChildFragmentManager().findFragmentByTag("f" + position);
        return page == null ? null : page.getView();
    }

    static RecyclerView list(HistoryFragment host, int position) {
        return page(host, position).findViewById(R.id.history_recyclerView);
    }

    /** The page has loaded: the empty view shows, or the list has laid out all its rows. */
    static boolean loaded(HistoryFragment host, int position) {
        // Mid-load states count as not loaded. Either the list is gone and the empty text shows,
        // or the list is visible with a non-zero count, every adapter item is bound to a child and
        // no layout is pending. The count == childCount test holds only while every row fits on
        // screen, as the few test rows do.
        View page = page(host, position);
        if (page == null) {
            return false;
        }
        RecyclerView list = page.findViewById(R.id.history_recyclerView);
        return emptyShown(host, position) && list.getVisibility() == View.GONE
            || list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() > 0
            && list.getAdapter().getItemCount() == list.getChildCount() && !list.isLayoutRequested();
    }

    static boolean emptyShown(HistoryFragment host, int position) {
        return page(host, position).findViewById(R.id.history_empty_view_txt).getVisibility() == View.VISIBLE;
    }

    /** What each row of a page shows: a header's text, or an entry's "name | content". */
    static List<String> rows(HistoryFragment host, int position) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(host, position);
        // A hidden list means the page shows its empty view, so there are no rows to report.
        if (list.getVisibility() != View.VISIBLE) {
            return rows;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof TextView) {
                rows.add(((TextView) row).getText().toString());
            } else {
                rows.add(((TextView) row.findViewById(R.id.history_item_qr_type)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.history_item_qr_des)).getText());
            }
        }
        return rows;
    }

    static View entry(HistoryFragment host, int position, String content) {
        RecyclerView list = list(host, position);
        // Only bound children are searched, so a row scrolled out of view isn't found. Headers
        // lack the content field, and the null check skips them. The match is exact on the content
        // text.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.history_item_qr_des);
            if (text != null && text.getText().toString().equals(content)) {
                return row;
            }
        }
        throw new AssertionError("no row " + content);
    }

    /** Selects a page and waits until it has (re)loaded: a page shown before gets new rows on resume. */
    void showPage(HistoryFragment host, int position) {
        // Snapshot of the page's items before the switch. The wait then requires the adapter to
        // hold none of them, which shows the page reloaded rather than just became current. A page
        // not yet created gives an empty snapshot, which is disjoint from anything.
        androidx.fragment.app.Fragment shown = host.getChildFragmentManager().findFragmentByTag("f" + position);
        List<?> before = shown == null ? Collections.emptyList()
            : new ArrayList<>(((app.history.HistoryListFragment) shown).adapter.items);
        host.tabLayout.getTabAt(position).select();
        waitFor(() -> host.viewPager.getCurrentItem() == position && loaded(host, position)
            && Collections.disjoint(before, ((app.history.HistoryListFragment) host.getChildFragmentManager()
            .findFragmentByTag("f" + position)).adapter.items));
    }

    /** Opens a row's "more" menu and picks one of its items. */
    static void more(HistoryFragment host, String content, int itemId) {
        // Works on page 0 only. The popup is the latest one the application shadow recorded.
        entry(host, 0, content).findViewById(R.id.history_item_more).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's list is found by walking its content view. Its adapter items are MenuItems
        // matched by id, and performItemClick gets a freshly built view for that position.
        ListView items = findList(popup.getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item");
    }

    /**
     * Depth-first search that returns the first ListView, the view itself included, or null when
     * the tree has none.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    String title(HistoryFragment host) {
        return host.qrcTitleView.getTitleTextView().getText().toString();
    }

    /**
     * Selection mode shows the title bar in place of the tab strip; this checks that the store
     * flag and both visibilities agree.
     */
    void assertSelecting(HistoryFragment host, boolean selecting) {
        assertEquals(selecting, HistoryStore.selectionMode.getValue());
        assertEquals(selecting ? View.VISIBLE : View.GONE, host.qrcTitleView.getVisibility());
        assertEquals(selecting ? View.GONE : View.VISIBLE, host.tabLayout.getVisibility());
    }

    @Test
    public void j13PagesListTheirRowsNewestFirstUnderDayHeaders() throws Exception {
        // Four rows: two today a minute apart, one exactly a day back, and one two days and a
        // minute back. Only the day-old row is starred.
        long now = System.currentTimeMillis();
        insert(1, now - 2 * DAY - 60_000, "https://old.example", 0);
        insert(1, now - DAY, "https://yesterday.example", 1);
        insert(1, now - 60_000, "https://a.example", 0);
        insert(1, now, "https://b.example", 0);
        // Rows older than yesterday are headed by their date in yyyy-MM-dd form, in the JVM's
        // default time zone.
        String older = new SimpleDateFormat("yyyy-MM-dd").format(now - 2 * DAY - 60_000);

        HistoryFragment host = openHistory();
        assertSelecting(host, false);
        // Three pages. Later checks show that page 1 is the created-codes page and page 2 lists
        // the starred rows.
        assertEquals(3, host.tabLayout.getTabCount());
        // Newest first both within and across days: b (now) comes before a (a minute back),
        // followed by the Yesterday header and the dated header.
        assertEquals(Arrays.asList("Today", "URL | https://b.example", "URL | https://a.example",
            "Yesterday", "URL | https://yesterday.example", older, "URL | https://old.example"), rows(host, 0));
        AppStart.picture(main.getWindow().getDecorView(), "history_scanned");

        // Cleared so that only the page-view log from the switch below is counted.
        ShadowLog.clear();
        // Selection is turned on before the page switch; the assert after it shows that changing
        // page turns selection off.
        HistoryStore.setSelectionMode(true);
        showPage(host, 1);
        assertTrue("no created codes", emptyShown(host, 1));
        assertEquals(Boolean.FALSE, HistoryStore.selectionMode.getValue());
        List<String> pageViews = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            pageViews.add(item.msg);
        }
        assertEquals(Collections.singletonList("page_view {name=history_create_page}"), pageViews);
        AppStart.picture(main.getWindow().getDecorView(), "history_created_empty");

        showPage(host, 2);
        // The favourites page holds only the starred row from a day back.
        assertEquals(Arrays.asList("Yesterday", "URL | https://yesterday.example"), rows(host, 2));
    }

    @Test
    public void j14RowOpensStarsRenamesAndDeletes() {
        // The row's id is kept to check that the opened screen receives this very row.
        long id = insert(1, System.currentTimeMillis(), "https://a.example", 0);
        HistoryFragment host = openHistory();

        entry(host, 0, "https://a.example").performClick();
        // Clicking an entry starts ScanResultActivity with FROM 2 and the row as Gson JSON;
        // decoding it gives back the same id and raw value.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("FROM", 0));
        QrcDBModel sent = new Gson().fromJson(opened.getStringExtra("HISTORY_RESULT_MODEL"), QrcDBModel.class);
        assertEquals(Long.valueOf(id), sent.getId());
        assertEquals("https://a.example", sent.getRawValue());

        // Starring writes favorites = 1 to the database at once, and after its reload the
        // favourites page lists the row under Today.
        entry(host, 0, "https://a.example").findViewById(R.id.history_item_favorites).performClick();
        assertEquals(1, dao.query("favorites = ?", new String[]{"1"}, Order.DESC).size());
        showPage(host, 2);
        assertEquals(Arrays.asList("Today", "URL | https://a.example"), rows(host, 2));

        // Back to page 0, which reloads, before its row menu is used.
        showPage(host, 0);
        more(host, "https://a.example", R.id.more_drop_edit_tag);
        // The rename dialog's text field is found by walking its decor view. Confirming stores the
        // title, which then shows as the row's name in front of the content.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) findEditText(dialog.getWindow().getDecorView())).setText("Shop");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(host, 0).contains("Shop | https://a.example"));
        assertEquals("Shop", ((QrcDBModel) dao.queryByQrGet(1).get(0)).getTitle());

        // Deleting the only row empties the scanned page and, once reloaded, the favourites page.
        more(host, "https://a.example", R.id.more_drop_delete);
        waitFor(() -> emptyShown(host, 0));
        assertTrue(dao.queryByQrGet(1).isEmpty());
        showPage(host, 2);
        assertTrue(emptyShown(host, 2));
    }

    /**
     * Depth-first like findList; returns the first EditText, or null.
     */
    static View findEditText(View view) {
        if (view instanceof EditText) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void j15SelectionModeSelectsAndDeletesRows() {
        // Three rows a second apart, so page 0 shows c, b, a under one Today header.
        long now = System.currentTimeMillis();
        insert(1, now - 2000, "https://a.example", 0);
        insert(1, now - 1000, "https://b.example", 0);
        insert(1, now, "https://c.example", 0);
        HistoryFragment host = openHistory();

        // A long click enters selection mode and also selects the row, so the title counts 1.
        assertTrue(entry(host, 0, "https://a.example").performLongClick());
        idle();
        assertSelecting(host, true);
        assertEquals(host.getString(R.string.selected, "1"), title(host));
        // The check boxes show only after the list rebinds, so the test waits for them before
        // clicking.
        waitFor(() -> entry(host, 0, "https://b.example").findViewById(R.id.history_item_delete_checkbox)
            .getVisibility() == View.VISIBLE);
        // In selection mode a click toggles the row. Selecting b gives 2, deselecting b gives 1
        // and deselecting a gives 0. Selection stays on at 0, and no activity is started.
        entry(host, 0, "https://b.example").performClick();
        idle();
        assertEquals(host.getString(R.string.selected, "2"), title(host));
        entry(host, 0, "https://b.example").performClick();
        idle();
        assertEquals(host.getString(R.string.selected, "1"), title(host));
        entry(host, 0, "https://a.example").performClick();
        idle();
        assertEquals(host.getString(R.string.selected, "0"), title(host));
        assertSelecting(host, true);
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // The title bar's left button leaves selection mode and hides the check boxes again.
        host.qrcTitleView.getLeftButton().performClick();
        idle();
        assertSelecting(host, false);
        waitFor(() -> entry(host, 0, "https://b.example").findViewById(R.id.history_item_delete_checkbox)
            .getVisibility() == View.GONE);

        // Select a by long click and c by click. The right button then deletes both, which leaves
        // only b in the database and on the page and ends selection.
        entry(host, 0, "https://a.example").performLongClick();
        idle();
        entry(host, 0, "https://c.example").performClick();
        idle();
        host.qrcTitleView.getRightFuncBtn().performClick();
        waitFor(() -> rows(host, 0).equals(Arrays.asList("Today", "URL | https://b.example")));
        assertEquals(1, dao.queryByQrGet(1).size());
        assertSelecting(host, false);

        // With a selection open, back only ends the selection: the activity doesn't finish and the
        // History fragment stays visible.
        entry(host, 0, "https://b.example").performLongClick();
        idle();
        main.onBackPressed();
        idle();
        assertSelecting(host, false);
        assertFalse(main.isFinishing());
        assertTrue(host.isVisible());
    }

    /** On the Favourites page the star does not only swap its icon: the un-starred row leaves the page. */
    @Test
    public void unstarringOnTheFavouritesPageRemovesTheRow() {
        // Starred from the start so that it shows on page 2. Unstarring it there empties the page
        // and leaves no starred row in the database.
        insert(1, System.currentTimeMillis(), "https://a.example", 1);
        HistoryFragment host = openHistory();
        showPage(host, 2);
        entry(host, 2, "https://a.example").findViewById(R.id.history_item_favorites).performClick();
        waitFor(() -> emptyShown(host, 2));
        assertTrue(dao.query("favorites = ?", new String[]{"1"}, Order.DESC).isEmpty());
    }

    /** Leaving the History tab ends a selection; coming back reloads the shown page. */
    @Test
    public void leavingTheTabEndsTheSelectionAndReturningReloads() {
        // Inserted a second back so that the row added later sorts above it.
        insert(1, System.currentTimeMillis() - 1000, "https://a.example", 0);
        HistoryFragment host = openHistory();
        entry(host, 0, "https://a.example").performLongClick();
        idle();

        // Switching to the Scan tab turns selection off and empties the map of selected items.
        main.findViewById(R.id.tab_scan).performClick();
        idle();
        assertEquals(Boolean.FALSE, HistoryStore.selectionMode.getValue());
        assertTrue(((java.util.Map) HistoryStore.getSelectedItems().getValue()).isEmpty());
        // Inserted while another tab shows, so it appears only if coming back reloads page 0,
        // which then shows a header and two rows.
        insert(1, System.currentTimeMillis(), "https://new.example", 0);

        main.findViewById(R.id.tab_history).performClick();
        waitFor(() -> rows(host, 0).size() == 3);
        assertEquals(Arrays.asList("Today", "URL | https://new.example", "URL | https://a.example"), rows(host, 0));
        assertSelecting(host, false);
    }
}
