package historylist;

import app.history2.HistoryFragment;

/**
 * One page of the History tab's pager (TabAdapter makes one per tab, with its "tab_type"): the list
 * fragment, which the host and TabPauseJob tell to reload.
 */
public class HistoryListFragment extends HistoryFragment {
    public final void reload() {
        refreshHistory();
    }
}
