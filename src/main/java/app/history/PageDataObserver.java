package app.history;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter data observer made with a kind. Kind 1: TabAdapter's FragmentMaxLifecycleEnforcer told
 * of any change of the pages, after which it resumes the current page again.
 */
public final class PageDataObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object owner;

    public PageDataObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        ((FragmentMaxLifecycleEnforcer) this.owner).updateFragmentMaxLifecycle(true);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
