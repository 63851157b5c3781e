/*
 * Kotlin suspend lambda that shows a short toast with the save_to string formatted with a File.
 * The application context comes from AppContextHolder; create copies the file into a new instance
 * for each continuation, and invoke runs create then invokeSuspend.
 */
package app.qrscanner.actions;

import android.widget.Toast;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import util.AppContextHolder;
import kotlin.ResultKt;

import scannerapp.barcodescanner.qrscanner.R;

public final class SaveFileToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final File file;

    public SaveFileToastCoroutine(File file, Continuation completion) {
        // Arity 2 matches Function2's scope and continuation parameters.
        super(2, completion);
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveFileToastCoroutine(this.file, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((SaveFileToastCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure the coroutine was resumed with before any toast is built.
        ResultKt.throwOnFailure(result);
        // The File is passed as a format argument, so its toString, the path it was built with,
        // fills the placeholder; Toast.makeText needs a thread with a Looper.
        Toast.makeText(AppContextHolder.getContext(), AppContextHolder.getContext().getString(R.string.save_to, this.file), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
