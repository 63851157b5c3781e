/*
 * Kotlin suspend lambda that, when resumed, runs the callback stored on a RenameDialog, cast to
 * Function0, and completes with Unit. create copies the dialog reference into a fresh instance
 * bound to a new continuation, and invoke chains create and invokeSuspend so a coroutine builder
 * can start it.
 */
package app.qrscanner.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class AdShowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RenameDialog renameDialog;

    public AdShowCoroutine(RenameDialog renameDialog, Continuation completion) {
        // Arity 2 matches the Function2 signature of scope plus continuation.
        super(2, completion);
        this.renameDialog = renameDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdShowCoroutine(this.renameDialog, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is only cast for create and is not used by the body.
        return ((AdShowCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so the callback never runs after
        // an error.
        ResultKt.throwOnFailure(result);
        // Runs the rename dialog's callback
        ((Function0) this.renameDialog.callback).invoke();
        return Unit.INSTANCE;
    }
}
