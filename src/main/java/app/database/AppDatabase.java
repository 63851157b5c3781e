package app.database;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: one table, qrc_log, written and read by hand through QrcLogDao. MainApp
 * calls register once at start; it opens (and on first use creates) the database file and hands
 * the DAO its connection.
 */
public final class AppDatabase {
    public static final AppDatabase instance = new AppDatabase();

    static final String NAME = "qrc.db";
    static final int VERSION = 1;

    /**
     * The columns stand in the order QrcLogDao.fromCursor reads them (id, raw_type, raw_value,
     * jsonValue, format_type, qr_get, favorites, creteType, title, create_time). insert leaves
     * create_time out when the model has none, so it defaults to the current time in milliseconds.
     */
    static final String CREATE_TABLE = "CREATE TABLE qrc_log ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "raw_type INTEGER NOT NULL DEFAULT 0, "
            + "raw_value TEXT, "
            + "jsonValue TEXT, "
            + "format_type INTEGER NOT NULL DEFAULT -1, "
            + "qr_get INTEGER NOT NULL DEFAULT 0, "
            + "favorites INTEGER NOT NULL DEFAULT 0, "
            + "creteType INTEGER NOT NULL DEFAULT -1, "
            + "title TEXT, "
            + "create_time INTEGER NOT NULL DEFAULT (CAST((julianday('now') - 2440587.5) * 86400000 AS INTEGER)))";

    public final QrcLogDao qrcLogDao = new QrcLogDao();

    private AppDatabase() {
    }

    public static AppDatabase getInstance() {
        return instance;
    }

    public void register(Application application) {
        qrcLogDao.db = new OpenHelper(application).getWritableDatabase();
    }

    static final class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
