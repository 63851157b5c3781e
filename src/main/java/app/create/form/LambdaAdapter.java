package app.create.form;

import android.widget.TextView;

import collections.CollectionBase;
import functions.Function1;
import app.history2.HistoryAdapter;
import app.history2.HistoryFragment;
import records.HistoryEntry;
import records.HistoryItem;
import runtime.Unit;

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
                wifiFormView.wifiType = it;
                TextView textView = wifiFormView.wifiTypeView;
                textView.setText(it.label);
                wifiFormView.wifiTypeListener.dismiss(false, false);
                return Unit.INSTANCE;
            case 1:
                HistoryAdapter historyAdapter = (HistoryAdapter) this.field;
                // Selects every HistoryEntry key; other item types are skipped.
                for (HistoryItem item : historyAdapter.items) {
                    if (item instanceof HistoryEntry) {
                        historyAdapter.store.select(((HistoryEntry) item).key);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ((HistoryFragment) this.field).getClass();
                return Unit.INSTANCE;
            default:
                // field must be a CollectionBase. An element that is the collection itself prints
                // as a marker, which keeps toString from recursing.
                return arg == ((CollectionBase) this.field) ? "(this Collection)" : String.valueOf(arg);
        }
    }
}
