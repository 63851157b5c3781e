/*
 * A suspend lambda in the form compiled coroutines take: refreshHistory launches it, create makes
 * a fresh copy with the caller's continuation, and invokeSuspend is a two-state machine whose
 * label records whether the IO load has been started. The rows it gets back replace the adapter's
 * whole item list.
 */
package app.history;

import android.view.View;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Reloads one history tab: runs LoadHistoryCoroutine on IO, then, back on the main thread, puts the
 * rows into the adapter and shows the list, or the empty view when there are none. A fragment
 * whose view is gone by then is left alone.
 */
public final class UpdateHistoryListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryListFragment fragment;
    /**
     * 0 before the first run and 1 once the load has been started; any other value means resume
     * came before invoke.
     */
    public int label;

    public UpdateHistoryListCoroutine(HistoryListFragment historyFragment, Continuation continuation) {
        super(2, continuation);
        fragment = historyFragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new UpdateHistoryListCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateHistoryListCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // The label moves to 1 before withContext, so when the load finishes and resumption
            // calls invokeSuspend again, the second branch takes the rows from result.
            label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), new LoadHistoryCoroutine(fragment, null), this);
            // A suspended withContext hands back this marker, and the rows arrive later through
            // resumption.
            if (result == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ArrayList list = (ArrayList) result;
        HistoryAdapter adapter = fragment.adapter;
        // The view can be destroyed while the load runs on IO; getView is null after
        // onDestroyView, so a refresh that ends then changes nothing.
        if (adapter == null || fragment.getView() == null) {
            return Unit.INSTANCE;
        }
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
        // For example an empty result hides the list and shows the image and text; three rows do
        // the reverse.
        boolean empty = list.isEmpty();
        fragment.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        fragment.emptyImage.setVisibility(empty ? View.VISIBLE : View.GONE);
        fragment.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
