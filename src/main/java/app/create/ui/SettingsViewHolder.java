package app.create.ui;

import a3.g1_2;

import android.view.View;

/**
 * Plain holder for one create pager page. The page's RecyclerView is looked up at bind time.
 */
public final class SettingsViewHolder extends g1_2 {
    public SettingsViewHolder(View itemView) {
        super(itemView);
    }
}
