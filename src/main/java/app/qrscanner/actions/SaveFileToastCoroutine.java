package app.qrscanner.actions;

import android.widget.Toast;

import com.google.android.gms.internal.ads.kb1;

import callables.BinaryCallable;

import continuations.ContinuationHandle;

import core.UnitValue;

import java.io.File;

import scopes.TaskScope;

import suspending.SuspendingBlock;

import suspension.SuspendMarker;

import util.AppContextHolder;
import util.ResultChecks;

import scannerapp.barcodescanner.qrscanner.MainApp;
import scannerapp.barcodescanner.qrscanner.R;

/**
 * Coroutine body that shows a short toast with the save_to message, formatted with the stored
 * file.
 */
public final class SaveFileToastCoroutine extends SuspendingBlock implements BinaryCallable {

    public final File file;

    public SaveFileToastCoroutine(File file, ContinuationHandle completion) {
        super(2, completion);
        this.file = file;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle completion) {
        return new SaveFileToastCoroutine(this.file, completion);
    }

    @Override // callables.BinaryCallable
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so only the file carries over.
        return ((SaveFileToastCoroutine) create((TaskScope) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.checkResult(obj);
        kb1 adObject = MainApp.scanState;
        // The File is formatted through toString, so the message shows its path as given.
        Toast.makeText(AppContextHolder.getContext(), AppContextHolder.getContext().getString(R.string.save_to, this.file), 0).show();
        return UnitValue.VALUE;
    }
}
