/*
 * Checks, without any UI, which stored rows each HistoryType page loads and how they are ordered
 * and keyed. load gives a bare HistoryListFragment a type and runs LoadHistoryCoroutine's
 * invokeSuspend directly on the test thread. It turns the returned items into strings carrying the
 * list index and, for entries, their position and raw value.
 */
package app.history;

import static org.junit.Assert.assertEquals;

import app.database.AppDatabase;
import app.database.QrcLogDao;
import app.history.HistoryType;
import app.history.items.DateHeaderItem;
import app.history.items.HistoryEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;

/** The query behind each history page and the keys its rows get. */
@RunWith(RobolectricTestRunner.class)
public class LoadHistoryCoroutineTest {
    final QrcLogDao dao = AppDatabase.getInstance().qrcLogDao;

    /**
     * Stores one row. The expectations below show that qrGet 1 rows appear on SCAN and qrGet 2
     * rows on CREATE.
     */
    void insert(int qrGet, long createTime, String value, int favourite) {
        QrcDBModel model = new QrcDBModel();
        model.setQrGet(qrGet);
        model.setCreateTime(createTime);
        model.setRawType(0);
        model.setFormatType(256);
        model.setRawValue(value);
        model.setFavorites(favourite);
        dao.insert(model);
    }

    /** Each row as "position: header" or "position: key value". */
    static List<String> load(HistoryType type) {
        HistoryListFragment fragment = new HistoryListFragment();
        fragment.historyType = type;
        List<String> shown = new ArrayList<>();
        // The continuation is passed as null, and invokeSuspend is called directly so that its
        // return value is the loaded list.
        for (Object item : (ArrayList<?>) new LoadHistoryCoroutine(fragment, null).invokeSuspend(Unit.INSTANCE)) {
            shown.add(shown.size() + ": " + (item instanceof DateHeaderItem ? ((DateHeaderItem) item).date
                : ((HistoryEntry) item).position + " " + ((HistoryEntry) item).model.getRawValue()));
        }
        return shown;
    }

    @Test
    public void createListsCreatedCodesFavouritesListsStarredOfBothAndKeysArePositions() {
        long now = System.currentTimeMillis();
        // Three rows a second apart. FAVORITES mixes the starred scanned row and the starred
        // created row, newest first. Each entry's position equals its index in the list, with the
        // header counted.
        insert(1, now - 3000, "scan starred", 1);
        insert(2, now - 2000, "made", 0);
        insert(2, now - 1000, "made starred", 1);

        assertEquals(Arrays.asList("0: Today", "1: 1 made starred", "2: 2 made"), load(HistoryType.CREATE));
        assertEquals(Arrays.asList("0: Today", "1: 1 made starred", "2: 2 scan starred"),
            load(HistoryType.FAVORITES));
        assertEquals(Arrays.asList("0: Today", "1: 1 scan starred"), load(HistoryType.SCAN));
    }
}
