package app.history;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Registered by TabAdapter.bindFragment for a page fragment whose view does not exist yet: when
 * that view is created, it is put into the page's container and the callback unregisters.
 */
public final class ViewCreatedCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final TabAdapter adapter;
    public final Fragment fragment;
    public final FrameLayout container;

    public ViewCreatedCallback(TabAdapter adapter, Fragment fragment, FrameLayout container) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (f == this.fragment) {
            fm.unregisterFragmentLifecycleCallbacks(this);
            TabAdapter.attachView(v, this.container);
        }
    }
}
