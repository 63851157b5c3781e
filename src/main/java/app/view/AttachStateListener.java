package app.view;

import android.view.View;

import java.util.WeakHashMap;

import compat.ViewTags;
import compat.WindowInsetsHelper;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        // Unregisters itself before acting, so insets are requested only once, on the first
        // attach.
        view.removeOnAttachStateChangeListener(this);
        // Reading the static field makes sure the holder class is initialized
        WeakHashMap map = ViewTags.viewMap;
        WindowInsetsHelper.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view){}
}
