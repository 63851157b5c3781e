/*
 * Callback given to the rename dialog. It redraws the history row at the given position after an
 * edit.
 */
package app.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveHistoryAction implements Function0 {
    public final HistoryAdapter adapter;
    public final int position;

    @Override
    public final Object invoke() {
        // notify the adapter's observers about the item at this position
        adapter.notifyItemChanged(position);
        return Unit.INSTANCE;
    }

    public RemoveHistoryAction(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
