/*
 * Checks that the qrc_log DAO from the app database singleton stores and returns rows as the app
 * writes them. Each test inserts records built by the model helper, then reads them back through
 * queryByQrGet or a where clause with an Order. Assertions compare raw values in query order. The
 * exact row counts asserted assume the table starts each test with no rows.
 */
package scannerapp.barcodescanner.qrscanner.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.create.ui.QrCreateTypes;
import app.database.AppDatabase;
import app.database.QrcLogDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scannerapp.barcodescanner.qrscanner.db.dao.Order;

/** qrc_log as MainApp opens it: the DAO the history, result and rename code use. */
@RunWith(RobolectricTestRunner.class)
public class QrcLogDaoTest {
    /**
     * Taken from the singleton for each test instance, so all tests share one AppDatabase.
     */
    private final QrcLogDao dao = AppDatabase.getInstance().qrcLogDao;

    /**
     * Raw type 8, format 256 and a JSON wrapper around the raw value are fixed, so tests vary only
     * qr_get, create time and value. No id is set, so insert assigns one.
     */
    private static QrcDBModel model(int qrGet, long createTime, String rawValue) {
        QrcDBModel model = new QrcDBModel();
        model.setQrGet(qrGet);
        model.setCreateTime(createTime);
        model.setRawType(8);
        model.setRawValue(rawValue);
        model.setJsonValue("{\"value\":\"" + rawValue + "\"}");
        model.setFormatType(256);
        return model;
    }

    /**
     * The DAO returns untyped lists, so each element is cast. The list order is kept so assertions
     * can check the query's sort.
     */
    private static List<String> rawValues(List<?> models) {
        List<String> values = new ArrayList<>();
        for (Object model : models) {
            values.add(((QrcDBModel) model).getRawValue());
        }
        return values;
    }

    @Test
    public void insertedRowReadsBackWithEveryColumn() {
        QrcDBModel created = model(2, 1_700_000_000_000L, "https://example.com");
        created.setCreateType(502);
        // Overrides the helper's 256, so the read-back 32 shows the last setter value is the one
        // stored.
        created.setFormatType(32);
        created.setTitle("shop");
        created.setFavorites(1);

        long id = dao.insert(created);
        // get(0) works because this is the only row with qr_get 2.
        QrcDBModel read = (QrcDBModel) dao.queryByQrGet(2).get(0);

        assertEquals(Long.valueOf(id), read.getId());
        assertEquals(8, read.getRawType());
        assertEquals("https://example.com", read.getRawValue());
        assertEquals("{\"value\":\"https://example.com\"}", read.getJsonValue());
        assertEquals(32, read.getFormatType());
        assertEquals(2, read.getQrGet());
        assertEquals(1, read.getFavorites());
        assertEquals(502, read.getCreateType());
        // The stored code 502 is resolved through QrCreateTypes.typeByCode, so the read model must
        // hold that same map instance, not a copy.
        assertSame(QrCreateTypes.typeByCode.get(502), read.getCreateItemModel());
        assertEquals("shop", read.getTitle());
        assertEquals(1_700_000_000_000L, read.getCreateTime());
    }

    @Test
    public void rowWithoutCreateTimeGetsTheCurrentTime() {
        long before = System.currentTimeMillis();
        // A create time of 0 counts as unset. The ±1000 ms window allows for clock granularity
        // between before, the insert and the check.
        dao.insert(model(1, 0, "a"));

        long createTime = ((QrcDBModel) dao.queryByQrGet(1).get(0)).getCreateTime();
        assertTrue(createTime >= before - 1000 && createTime <= System.currentTimeMillis() + 1000);
    }

    /** Favourite and rename write the loaded model back: the row is replaced and keeps create_time. */
    @Test
    public void insertingALoadedModelAgainReplacesItsRow() {
        dao.insert(model(1, 1000L, "a"));
        QrcDBModel loaded = (QrcDBModel) dao.queryByQrGet(1).get(0);

        // The loaded model carries its id, so each insert below targets the same row rather than
        // adding one.
        loaded.setFavorites(1);
        dao.insert(loaded);
        loaded.setTitle("renamed");
        long id = dao.insert(loaded);

        ArrayList rows = dao.queryByQrGet(1);
        // One row after three inserts shows both re-inserts replaced the row. Create time 1000
        // shows the replace kept the original value instead of stamping a new time.
        assertEquals(1, rows.size());
        QrcDBModel row = (QrcDBModel) rows.get(0);
        assertEquals(Long.valueOf(id), row.getId());
        assertEquals(loaded.getId(), row.getId());
        assertEquals(1, row.getFavorites());
        assertEquals("renamed", row.getTitle());
        assertEquals(1000L, row.getCreateTime());
    }

    @Test
    public void scansComeNewestFirstAndFavouritesAcrossKinds() {
        dao.insert(model(1, 1000L, "old scan"));
        QrcDBModel favourite = model(2, 2000L, "created");
        favourite.setFavorites(1);
        dao.insert(favourite);
        QrcDBModel newFavourite = model(1, 3000L, "new scan");
        newFavourite.setFavorites(1);
        dao.insert(newFavourite);

        // Same qr_get sorts newest first: 3000 comes before 1000.
        assertEquals(Arrays.asList("new scan", "old scan"), rawValues(dao.queryByQrGet(1)));
        assertEquals(Collections.singletonList("created"), rawValues(dao.queryByQrGet(2)));
        // The favourites query spans both qr_get kinds and still sorts by time: "new scan" at 3000
        // before "created" at 2000.
        assertEquals(Arrays.asList("new scan", "created"),
            rawValues(dao.query("favorites = ?", new String[] {"1"}, Order.DESC)));
    }

    @Test
    public void deleteAllRemovesTheListedRowsOnly() {
        dao.insert(model(1, 1000L, "keep"));
        dao.insert(model(1, 2000L, "drop 1"));
        dao.insert(model(1, 3000L, "drop 2"));
        ArrayList rows = dao.queryByQrGet(1);

        // An empty list must delete nothing.
        dao.deleteAll(Collections.emptyList());
        assertEquals(3, dao.queryByQrGet(1).size());
        // The list is newest first, so subList(0, 2) holds "drop 2" and "drop 1", leaving "keep".
        dao.deleteAll(rows.subList(0, 2));

        assertEquals(Collections.singletonList("keep"), rawValues(dao.queryByQrGet(1)));
    }
}
