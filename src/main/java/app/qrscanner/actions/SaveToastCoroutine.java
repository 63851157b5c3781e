/*
 * Kotlin suspend lambda that shows a short toast with the save_to string formatted with a path
 * String, using the application context from AppContextHolder. It works like the File-based toast
 * coroutine beside it: create binds a copy holding the same path to a new continuation, and invoke
 * runs create then invokeSuspend, returning Unit.
 */
package app.qrscanner.actions;

import android.widget.Toast;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import util.AppContextHolder;
import kotlin.ResultKt;

import scannerapp.barcodescanner.qrscanner.R;

public final class SaveToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String path;

    public SaveToastCoroutine(String path, Continuation completion) {
        // Arity 2 corresponds to the scope and continuation that invoke receives.
        super(2, completion);
        this.path = path;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only the stored path carries over to the new instance.
        return new SaveToastCoroutine(this.path, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((SaveToastCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption is rethrown here, so no toast appears for it.
        ResultKt.throwOnFailure(result);
        // Toasts need a thread with a Looper, usually the main thread.
        Toast.makeText(AppContextHolder.getContext(), AppContextHolder.getContext().getString(R.string.save_to, this.path), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
