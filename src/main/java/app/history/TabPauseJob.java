package app.history;

import historylist.HistoryListFragment;
import app.history2.HistoryStore;

import app.util.pe;

/**
 * Resets HistoryStore, then reloads each of the three tab lists that has been created so far. A
 * tab fragment stays null until its tab is first bound, and null tabs are skipped.
 */
public final class TabPauseJob extends zb.g_2 implements gc.p_2 {
    public final HistoryFragment fragment;

    public TabPauseJob(HistoryFragment historyFragment, xb.d_2 continuation) {
        super(2, continuation);
        fragment = historyFragment;
    }

    @Override
    public final xb.d_2 b(Object scope, xb.d_2 continuation) {
        return new TabPauseJob(fragment, continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        TabPauseJob tabPauseJob = (TabPauseJob) b((pc.v_2) scope, (xb.d_2) continuation);
        ub.i unit = ub.i.a;
        tabPauseJob.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        yb.a_2 coroutineState = yb.a_2.COROUTINE_SUSPENDED;
        pe.b(result);
        // The reset comes first, so every reload happens after it.
        HistoryStore.reset();
        HistoryFragment host = this.fragment;
        TabAdapter tabAdapter = host.tabAdapter;
        // tabAdapter is set in HistoryFragment.v(); reaching here without it throws.
        if (tabAdapter == null) {
            hc.h_2.g("tabAdapter");
            throw null;
        }
        HistoryListFragment historyFragment = tabAdapter.scanFragment;
        if (historyFragment != null) {
            historyFragment.reload();
        }
        TabAdapter tabAdapter2 = host.tabAdapter;
        if (tabAdapter2 == null) {
            hc.h_2.g("tabAdapter");
            throw null;
        }
        HistoryListFragment historyFragment2 = tabAdapter2.createFragment;
        if (historyFragment2 != null) {
            historyFragment2.reload();
        }
        TabAdapter tabAdapter3 = host.tabAdapter;
        if (tabAdapter3 == null) {
            hc.h_2.g("tabAdapter");
            throw null;
        }
        HistoryListFragment historyFragment3 = tabAdapter3.favoritesFragment;
        if (historyFragment3 != null) {
            historyFragment3.reload();
        }
        return ub.i.a;
    }
}
