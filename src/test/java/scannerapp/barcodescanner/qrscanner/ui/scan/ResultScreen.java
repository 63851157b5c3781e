package scannerapp.barcodescanner.qrscanner.ui.scan;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.database.AppDatabase;
import app.database.QrcLogDao;
import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.model.QRCodeData;

/** What the result-screen tests share: records as the app makes them, the screen as the app opens it. */
final class ResultScreen {

    private ResultScreen() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static QrcLogDao table() {
        return AppDatabase.getInstance().qrcLogDao;
    }

    /** A scanned record as saveScanResult builds it: raw type and value, the content's JSON, format, qr_get 1. */
    static QrcDBModel scanned(int rawType, String rawValue, QRCodeData data) {
        QrcDBModel m = new QrcDBModel();
        m.setCreateTime(1714555800000L);
        m.setRawType(rawType);
        m.setRawValue(rawValue);
        m.setJsonValue(new Gson().toJson(data));
        m.setFormatType(256);
        m.setFavorites(0);
        m.setQrGet(1);
        return m;
    }

    /** The screen opened as the scan path (FROM=1) or the history list (FROM=2) opens it. */
    static ScanResultActivity open(int from, QrcDBModel model) {
        Intent intent = new Intent(app(), ScanResultActivity.class);
        intent.putExtra("FROM", from);
        intent.putExtra("HISTORY_RESULT_MODEL", new Gson().toJson(model));
        ScanResultActivity activity = Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** A history row: stored, then read back as the history list reads it, and opened with FROM=2. */
    static ScanResultActivity openFromHistory(QrcDBModel model) {
        table().insert(model);
        QrcDBModel stored = (QrcDBModel) table().queryByQrGet(model.getQrGet()).get(0);
        return open(2, stored);
    }

    static RecyclerView actions(ScanResultActivity a) {
        RecyclerView rv = a.findViewById(R.id.scan_result_func_recyclerview);
        rv.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 4000, 300);
        return rv;
    }

    /** The action cells' labels in order. */
    static List<String> labels(ScanResultActivity a) {
        RecyclerView rv = actions(a);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            labels.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.scan_result_func_text)).getText().toString());
        }
        return labels;
    }

    /** Taps the action cell with that label; returns the activity it started, or null. */
    static Intent tap(ScanResultActivity a, String label) {
        RecyclerView rv = actions(a);
        int i = labels(a).indexOf(label);
        if (i < 0) {
            throw new AssertionError("no action " + label + " in " + labels(a));
        }
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Taps Share and returns the text offered to other apps. */
    static String shared(ScanResultActivity a) {
        Intent chooser = tap(a, "Share");
        assertNotNull(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip() == null ? null : cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static String text(ScanResultActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background saves) or 5 s pass. */
    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }
}
