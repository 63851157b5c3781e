/*
 * Reads and writes rows of the qrc_log SQLite table as QrcDBModel objects through the db handle,
 * which has to be set before any instance method is called. fromCursor maps one row by fixed
 * column positions. query runs a select of every column sorted by create_time and converts each
 * row, and queryByQrGet narrows that to one qr_get value, newest first. insert writes a model with
 * replace, and deleteAll removes models by id inside a single transaction.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.create.ui.QrCreateTypes;

import db.DbColumn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.db.dao.Order;

public final class QrcLogDao {
    public static final DbColumn createTimeColumn;
    public static final DbColumn createTypeColumn;
    public static final DbColumn favoritesColumn;
    public static final DbColumn formatTypeColumn;
    public static final DbColumn jsonValueColumn;
    public static final DbColumn qrGetColumn;
    public static final DbColumn rawValueColumn;
    public static final DbColumn titleColumn;
    /**
     * Not assigned in this class; a caller must set it before query, insert or deleteAll, or those
     * calls fail.
     */
    public SQLiteDatabase db;

    static {
        // Each index is the column's position in a select-all row, and fromCursor reads by these
        // positions; id at 0 and raw_type at 1 are read by bare number. The names have to match
        // the keys insert writes, including "creteType".
        rawValueColumn = new DbColumn(2, "raw_value");
        jsonValueColumn = new DbColumn(3, "jsonValue");
        formatTypeColumn = new DbColumn(4, "format_type");
        qrGetColumn = new DbColumn(5, "qr_get");
        favoritesColumn = new DbColumn(6, "favorites");
        createTypeColumn = new DbColumn(7, "creteType");
        titleColumn = new DbColumn(8, "title");
        createTimeColumn = new DbColumn(9, "create_time");
    }

    public static QrcDBModel fromCursor(Cursor cursor) {
        QrcDBModel model = new QrcDBModel();
        // Id and create time are tested for SQL NULL so they stay null in the model rather than
        // becoming numbers.
        model.setId(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
        int createTimeIndex = createTimeColumn.index;
        model.setCreateTime(cursor.isNull(createTimeIndex) ? null : Long.valueOf(cursor.getLong(createTimeIndex)));
        model.setRawValue(cursor.getString(rawValueColumn.index));
        model.setJsonValue(cursor.getString(jsonValueColumn.index));
        model.setFormatType(cursor.getInt(formatTypeColumn.index));
        model.setTitle(cursor.getString(titleColumn.index));
        model.setRawType(cursor.getInt(1));
        model.setFavorites(cursor.getInt(favoritesColumn.index));
        model.setQrGet(cursor.getInt(qrGetColumn.index));
        model.setCreateType(cursor.getInt(createTypeColumn.index));
        // A create type of 0 or less leaves the create item model unset; otherwise it is looked up
        // by code in QrCreateTypes.typeByCode.
        if (model.getCreateType() > 0) {
            model.setCreateItemModel(QrCreateTypes.typeByCode.get(Integer.valueOf(model.getCreateType())));
        }
        return model;
    }

    public final void deleteAll(List list) {
        // An empty list returns before any transaction is opened.
        if (list.size() == 0) {
            return;
        }
        SQLiteDatabase db = this.db;
        // Any exception skips setTransactionSuccessful, so endTransaction rolls back every delete
        // in the batch, and the error is swallowed. For example, if the second of three deletes
        // throws, none of the three rows is removed.
        try {
            db.beginTransaction();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // The id is joined into a string, so a null id becomes "null" and matches no row.
                db.delete("qrc_log", "id=?", new String[]{"" + ((QrcDBModel) it.next()).getId()});
            }
            db.setTransactionSuccessful();
        } catch (Throwable unused) {
        }
        try {
            db.endTransaction();
        } catch (Exception unused) {
        }
    }

    /**
     * The selection uses ? placeholders bound from selectionArgs, with rows sorted by create_time in the
     * given order. A failure returns the rows read so far, possibly none, and the cursor is always
     * closed.
     */
    public final ArrayList query(String selection, String[] selectionArgs, Order order) {
        ArrayList rows = new ArrayList();
        Cursor cursor = null;
        try {
            try {
                // Passing null for the columns selects all of them, which the index reads in
                // fromCursor rely on; the order's value is appended after "create_time ".
                cursor = this.db.query("qrc_log", null, selection, selectionArgs, null, null, "create_time " + order.getValue(), null);
                while (cursor.moveToNext()) {
                    rows.add(fromCursor(cursor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The finally block still closes the cursor after this return.
            return rows;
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
     * A null model returns -1 without touching the database.
     */
    public final long insert(QrcDBModel model) {
        if (model == null) {
            return -1L;
        }
        ContentValues contentValues = new ContentValues();
        // An id of null or 0 is left out of the row, so the table decides the stored id.
        if (model.getId() != null && model.getId().longValue() != 0) {
            contentValues.put("id", model.getId());
        }
        contentValues.put("raw_type", Integer.valueOf(model.getRawType()));
        if (model.getRawValue() != null) {
            contentValues.put("raw_value", model.getRawValue());
        }
        if (model.getJsonValue() != null) {
            contentValues.put("jsonValue", model.getJsonValue());
        }
        contentValues.put("format_type", Integer.valueOf(model.getFormatType()));
        if (model.getTitle() != null) {
            contentValues.put("title", model.getTitle());
        }
        contentValues.put("qr_get", Integer.valueOf(model.getQrGet()));
        contentValues.put("favorites", Integer.valueOf(model.getFavorites()));
        contentValues.put("creteType", Integer.valueOf(model.getCreateType()));
        // A create time of 0 or less is not written.
        if (model.getCreateTime() > 0) {
            contentValues.put("create_time", Long.valueOf(model.getCreateTime()));
        }
        // replace deletes any row that clashes on a unique key and inserts the new one, so a model
        // with id 5 overwrites row 5; the result is the new row id, or -1 on error.
        return this.db.replace("qrc_log", null, contentValues);
    }

    public final ArrayList queryByQrGet(int qrGet) {
        // For example, qrGet 2 binds "2" to the placeholder and returns matching rows newest
        // first.
        return query("qr_get = ?", new String[]{String.valueOf(qrGet)}, Order.DESC);
    }
}
