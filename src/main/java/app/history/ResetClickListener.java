/*
 * Clicking ends history selection: it clears the selected items, then turns selection mode off.
 */
package app.history;

import android.view.View;


public final class ResetClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        HistoryStore.clearSelectedItems();
        HistoryStore.setSelectionMode(false);
    }
}
