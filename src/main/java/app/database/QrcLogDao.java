package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.create.ui.QrCreateItem;
import app.create.ui.QrCreateTypes;

import db.DbColumn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.db.dao.Order;

/**
 * Reads and writes the qrc_log table; db must be assigned before any method runs.
 */
public final class QrcLogDao {
    public static final DbColumn createTimeColumn;
    public static final DbColumn createTypeColumn;
    public static final DbColumn favoritesColumn;
    public static final DbColumn formatTypeColumn;
    public static final DbColumn jsonValueColumn;
    public static final DbColumn qrGetColumn;
    public static final DbColumn rawValueColumn;
    public static final DbColumn titleColumn;
    public SQLiteDatabase db;

    static {
        // Fixed cursor positions that match the table's column order, because query reads every
        // column with no projection. Position 0 is the id and position 1 is raw_type.
        rawValueColumn = new DbColumn(2, "raw_value");
        jsonValueColumn = new DbColumn(3, "jsonValue");
        formatTypeColumn = new DbColumn(4, "format_type");
        qrGetColumn = new DbColumn(5, "qr_get");
        favoritesColumn = new DbColumn(6, "favorites");
        createTypeColumn = new DbColumn(7, "creteType");
        titleColumn = new DbColumn(8, "title");
        createTimeColumn = new DbColumn(9, "create_time");
    }

    /**
     * Only the id and create time become null for a SQL NULL. The linked create item is looked up
     * only for a positive create type, and an unknown code leaves it null.
     */
    public static QrcDBModel fromCursor(Cursor cursor) {
        QrcDBModel qrcDBModelInstance = new QrcDBModel();
        qrcDBModelInstance.setId(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
        int iY = createTimeColumn.index;
        qrcDBModelInstance.setCreateTime(cursor.isNull(iY) ? null : Long.valueOf(cursor.getLong(iY)));
        qrcDBModelInstance.setRawValue(cursor.getString(rawValueColumn.index));
        qrcDBModelInstance.setJsonValue(cursor.getString(jsonValueColumn.index));
        qrcDBModelInstance.setFormatType(cursor.getInt(formatTypeColumn.index));
        qrcDBModelInstance.setTitle(cursor.getString(titleColumn.index));
        qrcDBModelInstance.setRawType(cursor.getInt(1));
        qrcDBModelInstance.setFavorites(cursor.getInt(favoritesColumn.index));
        qrcDBModelInstance.setQrGet(cursor.getInt(qrGetColumn.index));
        qrcDBModelInstance.setCreateType(cursor.getInt(createTypeColumn.index));
        if (qrcDBModelInstance.getCreateType() > 0) {
            qrcDBModelInstance.setCreateItemModel((QrCreateItem) QrCreateTypes.typeByCode.get(Integer.valueOf(qrcDBModelInstance.getCreateType())));
        }
        return qrcDBModelInstance;
    }

    /**
     * An empty list returns without opening a transaction.
     */
    public final void deleteAll(List list) {
        if (list.size() == 0) {
            return;
        }
        System.currentTimeMillis();
        SQLiteDatabase db = this.db;
        // All deletes share one transaction. If any delete throws, the transaction is never marked
        // successful, so endTransaction undoes every delete and the caller gets no error. A null
        // id is bound as the text "null".
        try {
            db.beginTransaction();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                db.delete("qrc_log", "id=?", new String[]{"" + ((QrcDBModel) it.next()).getId()});
            }
            db.setTransactionSuccessful();
        } catch (Throwable unused) {
        }
        try {
            db.endTransaction();
        } catch (Exception unused3) {
        }
        list.size();
        System.currentTimeMillis();
    }

    /**
     * The selection uses ? placeholders bound from strArr, with rows sorted by create_time in the
     * given order. A failure returns the rows read so far, possibly none, and the cursor is always
     * closed.
     */
    public final ArrayList query(String str, String[] strArr, Order order) {
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            try {
                cursor = this.db.query("qrc_log", null, str, strArr, null, null, "create_time " + order.getValue(), null);
                while (cursor.moveToNext()) {
                    arrayList.add(fromCursor(cursor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return arrayList;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception unused) {
                }
            }
        }
    }

    /**
     * The replace overwrites any existing row with the same id. A null or zero id, null strings
     * and a non-positive create time are left out so the table supplies them. Returns the row id,
     * or -1 for a null model or on failure.
     */
    public final long insert(QrcDBModel qrcDBModel) {
        if (qrcDBModel == null) {
            return -1L;
        }
        ContentValues contentValues = new ContentValues();
        if (qrcDBModel.getId() != null && qrcDBModel.getId().longValue() != 0) {
            contentValues.put("id", qrcDBModel.getId());
        }
        contentValues.put("raw_type", Integer.valueOf(qrcDBModel.getRawType()));
        if (qrcDBModel.getRawValue() != null) {
            contentValues.put("raw_value", qrcDBModel.getRawValue());
        }
        if (qrcDBModel.getJsonValue() != null) {
            contentValues.put("jsonValue", qrcDBModel.getJsonValue());
        }
        contentValues.put("format_type", Integer.valueOf(qrcDBModel.getFormatType()));
        if (qrcDBModel.getTitle() != null) {
            contentValues.put("title", qrcDBModel.getTitle());
        }
        contentValues.put("qr_get", Integer.valueOf(qrcDBModel.getQrGet()));
        contentValues.put("favorites", Integer.valueOf(qrcDBModel.getFavorites()));
        contentValues.put("creteType", Integer.valueOf(qrcDBModel.getCreateType()));
        if (qrcDBModel.getCreateTime() > 0) {
            contentValues.put("create_time", Long.valueOf(qrcDBModel.getCreateTime()));
        }
        return this.db.replace("qrc_log", null, contentValues);
    }

    public final ArrayList queryByQrGet(int i2) {
        System.currentTimeMillis();
        // Newest first.
        ArrayList arrayListQuery = query("qr_get = ?", new String[]{String.valueOf(i2)}, Order.DESC);
        arrayListQuery.size();
        System.currentTimeMillis();
        return arrayListQuery;
    }
}
