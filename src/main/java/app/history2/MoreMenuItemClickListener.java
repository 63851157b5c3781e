package app.history2;

import android.view.MenuItem;

import com.google.android.gms.internal.ads.zr;

import o.j2_2;

import coroutines.d0_2;
import coroutines.n0_2;
import coroutines.w_2;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;

// Also serves as a callback over an s4.h_2 owner and an m4.j_2 payload.
public final class MoreMenuItemClickListener implements j2_2, u4.b_2 {
    public final Object owner;
    public final Object payload;
    public final int index;

    /**
     * In this role owner must be a HistoryAdapter and payload a QrcDBModel, or the casts throw.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        QrcDBModel model = (QrcDBModel) payload;
        HistoryAdapter adapter = (HistoryAdapter) owner;
        if (itemId == R.id.more_drop_edit_tag) {
            RemoveHistoryAction removeHistoryAction =
                    new RemoveHistoryAction(adapter, index);
            // The edit-tag dialog receives RemoveHistoryAction, which is bound to this index.
            new zr(adapter.context, model, removeHistoryAction).l();
        } else {
            if (itemId == R.id.more_drop_delete) {
                adapter.getClass();
                DeleteHistoryCoroutine deleteCoroutine = new DeleteHistoryCoroutine(model, adapter, null);
                // Deletion runs in DeleteHistoryCoroutine rather than in this callback.
                w_2.i(n0_2.X, d0_2.b, deleteCoroutine, 2);
                return true;
            }
            // Unknown menu items return false and are left unhandled.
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
     * In this role owner must be an s4.h_2 and payload an m4.j_2. index is passed on plus one.
     */
    @Override
    public Object f() {
        ((s4.h_2) owner).d.a((m4.j_2) payload, index + 1, false);
        return null;
    }
}
