package app.history;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Set by TabAdapter.onBindViewHolder on a page container that is attached to the window but not
 * yet laid out in the pager: once it has a parent, the page's fragment is placed in it.
 */
public final class PageLayoutListener implements View.OnLayoutChangeListener {
    public final TabAdapter adapter;
    public final FrameLayout container;
    public final PageViewHolder holder;

    public PageLayoutListener(TabAdapter adapter, FrameLayout container, PageViewHolder holder) {
        this.adapter = adapter;
        this.container = container;
        this.holder = holder;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (this.container.getParent() != null) {
            this.container.removeOnLayoutChangeListener(this);
            this.adapter.bindFragment(this.holder);
        }
    }
}
