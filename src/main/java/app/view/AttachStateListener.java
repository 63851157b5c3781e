/*
 * Requests window insets for a view on its first attachment only.
 */
package app.view;

import android.view.View;


import androidx.core.view.ViewCompat;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        // Unregistering first makes later reattachments do nothing.
        view.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view){}
}
