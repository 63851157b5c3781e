package app.create.form;

import android.widget.TextView;

import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import app.history.HistoryAdapter;
import app.history.HistoryListFragment;
import app.history.items.HistoryEntry;
import app.history.items.HistoryItem;
import kotlin.Unit;

// one Function1 for several lambdas, chosen by kind
public final class LambdaAdapter implements Function1 {
    public final int kind;
    public final Object field;

    public LambdaAdapter(int kind, Object field) {
        this.kind = kind;
        this.field = field;
    }

    /**
     * kind picks the behaviour and fixes the type field must have; a mismatched pair throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                SearchEngineOption it = (SearchEngineOption) arg;
                // Stores the picked type, shows its label and closes the picker.
                WifiFormView wifiFormView = (WifiFormView) this.field;
                wifiFormView.setWifiType(it);
                TextView textView = wifiFormView.getWifiTypeTV();
                textView.setText(it.label);
                wifiFormView.getWifiTypeListener().dismiss();
                return Unit.INSTANCE;
            case 1:
                HistoryAdapter historyAdapter = (HistoryAdapter) this.field;
                // Rebinds every HistoryEntry row (by its position); other item types are skipped.
                for (Object item : historyAdapter.items) {
                    if (item instanceof HistoryEntry) {
                        historyAdapter.notifyItemChanged(((HistoryEntry) item).position);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ((HistoryListFragment) this.field).getClass();
                return Unit.INSTANCE;
            default:
                // field must be a CollectionBase. An element that is the collection itself prints
                // as a marker, which keeps toString from recursing.
                return arg == ((AbstractCollection) this.field) ? "(this Collection)" : String.valueOf(arg);
        }
    }
}
