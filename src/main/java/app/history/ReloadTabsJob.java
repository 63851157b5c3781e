/*
 * Coroutine body that resets HistoryStore's selection and then reloads each history tab list that
 * TabAdapter has created. It holds the HistoryFragment, reads its tabAdapter afresh before each
 * tab, and has no suspension point, so one call runs the whole body at once.
 */
package app.history;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ReloadTabsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryFragment fragment;

    /**
     * Arity 2 matches Function2: a scope and a continuation.
     */
    public ReloadTabsJob(HistoryFragment historyFragment, Continuation continuation) {
        super(2, continuation);
        fragment = historyFragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ReloadTabsJob(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh job, runs the body with Unit as the prior result, and
        // returns Unit whatever the body returns.
        ReloadTabsJob reloadTabsJob = (ReloadTabsJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        reloadTabsJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in is a failed Result; Unit passes through.
        ResultKt.throwOnFailure(result);
        // The selection is reset before any tab list is refreshed.
        HistoryStore.clearSelectedItems();
        HistoryStore.setSelectionMode(false);
        HistoryFragment host = this.fragment;
        TabAdapter tabAdapter = host.tabAdapter;
        // tabAdapter is set in HistoryFragment.onCreateView; reaching here without it throws.
        if (tabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
            throw null;
        }
        // Each tab field stays null until TabAdapter binds that page, so a tab never opened is
        // skipped rather than refreshed.
        HistoryListFragment historyFragment = tabAdapter.scanFragment;
        if (historyFragment != null) {
            historyFragment.refreshHistory();
        }
        TabAdapter tabAdapter2 = host.tabAdapter;
        if (tabAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
            throw null;
        }
        HistoryListFragment historyFragment2 = tabAdapter2.createFragment;
        if (historyFragment2 != null) {
            historyFragment2.refreshHistory();
        }
        TabAdapter tabAdapter3 = host.tabAdapter;
        if (tabAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
            throw null;
        }
        HistoryListFragment historyFragment3 = tabAdapter3.favoritesFragment;
        if (historyFragment3 != null) {
            historyFragment3.refreshHistory();
        }
        return Unit.INSTANCE;
    }
}
