/*
 * Serves two unrelated roles through the same three fields. As a menu handler, owner is the
 * HistoryAdapter, payload is the entry's model and index is its row position. The edit tag item
 * opens a rename dialog that refreshes that row. The delete item starts DeleteHistoryCoroutine on
 * the IO dispatcher.
 */
package app.history;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import app.qrscanner.actions.RenameDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;

// Also serves as a critical section over a WorkScheduler owner and a TransportContext payload.
public final class MoreMenuItemClickListener implements PopupMenu.OnMenuItemClickListener, SynchronizationGuard.CriticalSection {
    /**
     * Declared as Object so one class can carry either role. Each method casts the fields to the
     * types its role needs.
     */
    public final Object owner;
    public final Object payload;
    public final int index;

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        QrcDBModel model = (QrcDBModel) payload;
        HistoryAdapter adapter = (HistoryAdapter) owner;
        if (itemId == R.id.more_drop_edit_tag) {
            RemoveHistoryAction removeHistoryAction =
                    new RemoveHistoryAction(adapter, index);
            // The dialog gets the model to rename and a callback that notifies the adapter about
            // the row at index.
            new RenameDialog(adapter.context, model, removeHistoryAction).show();
        } else {
            if (itemId == R.id.more_drop_delete) {
                adapter.getClass();
                DeleteHistoryCoroutine deleteCoroutine = new DeleteHistoryCoroutine(model, adapter, null);
                // Launched in GlobalScope on the IO dispatcher, so this handler returns at once
                // and the database work runs off the main thread.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, deleteCoroutine);
                return true;
            }
            // Returns false for any other menu id, marking the click as not handled here.
            return false;
        }
        return true;
    }

    public MoreMenuItemClickListener(Object owner, int index, Object payload) {
        this.owner = owner;
        this.payload = payload;
        this.index = index;
    }

    /**
     * In this role owner must be a WorkScheduler and payload a TransportContext. index is passed on plus one.
     */
    @Override
    public Object execute() {
        ((WorkScheduler) owner).schedule((TransportContext) payload, index + 1, false);
        return null;
    }
}
