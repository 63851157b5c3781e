package app.qrscanner.actions;

import android.widget.Toast;

import com.google.android.gms.internal.ads.kb1;

import callables.BinaryCallable;

import continuations.ContinuationHandle;

import core.UnitValue;

import scopes.TaskScope;

import suspending.SuspendingBlock;

import suspension.SuspendMarker;

import util.AppContextHolder;
import util.ResultChecks;

import scannerapp.barcodescanner.qrscanner.MainApp;
import scannerapp.barcodescanner.qrscanner.R;

/**
 * Coroutine body that shows a short toast with the save_to message, formatted with the stored
 * path.
 */
public final class SaveToastCoroutine extends SuspendingBlock implements BinaryCallable {

    public final String path;

    public SaveToastCoroutine(String str, ContinuationHandle completion) {
        super(2, completion);
        this.path = str;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle completion) {
        return new SaveToastCoroutine(this.path, completion);
    }

    @Override // callables.BinaryCallable
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so only the path carries over.
        return ((SaveToastCoroutine) create((TaskScope) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.checkResult(obj);
        kb1 adObject = MainApp.scanState;
        // A duration of 0 is Toast.LENGTH_SHORT. Toasts need a thread with a Looper, usually the
        // main thread.
        Toast.makeText(AppContextHolder.getContext(), AppContextHolder.getContext().getString(R.string.save_to, this.path), 0).show();
        return UnitValue.VALUE;
    }
}
