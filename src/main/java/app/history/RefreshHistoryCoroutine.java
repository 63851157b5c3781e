/*
 * Wraps a call to the fragment's refreshHistory in a coroutine body and reaches the fragment
 * through the adapter.
 */
package app.history;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryAdapter adapter;

    public RefreshHistoryCoroutine(HistoryAdapter adapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new RefreshHistoryCoroutine(adapter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a new instance bound to the given continuation and runs the body once. It
        // returns Unit whatever the body returns.
        RefreshHistoryCoroutine coroutine = (RefreshHistoryCoroutine) create((CoroutineScope) scope,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs throwOnFailure on the incoming result before doing any work, as the other coroutine
        // bodies here do.
        ResultKt.throwOnFailure(result);
        // Each run reloads the list through the fragment, the same call the favorites toggle
        // makes.
        adapter.fragment.refreshHistory();
        return Unit.INSTANCE;
    }
}
