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
    public final Object target;

    public LambdaAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind picks the behaviour and fixes the type target must have; a mismatched pair throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                WifiSecurityType it = (WifiSecurityType) arg;
                // Stores the picked type, shows its label and closes the picker.
                WifiFormView wifiFormView = (WifiFormView) this.target;
                wifiFormView.setWifiType(it);
                TextView textView = wifiFormView.getWifiTypeTV();
                textView.setText(it.label);
                wifiFormView.getWifiTypeDialog().dismiss();
                return Unit.INSTANCE;
            case 1:
                HistoryAdapter historyAdapter = (HistoryAdapter) this.target;
                // Rebinds every HistoryEntry row (by its position); other item types are skipped.
                for (Object item : historyAdapter.items) {
                    if (item instanceof HistoryEntry) {
                        historyAdapter.notifyItemChanged(((HistoryEntry) item).position);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ((HistoryListFragment) this.target).getClass();
                return Unit.INSTANCE;
            default:
                // target must be an AbstractCollection. An element that is the collection itself prints
                // as a marker, which keeps toString from recursing.
                return arg == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(arg);
        }
    }
}
