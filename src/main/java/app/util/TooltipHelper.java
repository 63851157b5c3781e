package app.util;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import tooltip.TooltipApi26;
import tooltip.TooltipHandler;

public abstract class TooltipHelper {
    public static void setTooltipText(View view, CharSequence charSequence) {
        // From API 26 the platform tooltip is used and none of the handler logic below runs.
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi26.setTooltipText(view, charSequence);
            return;
        }
        TooltipHandler pendingHandler = TooltipHandler.pendingHandler;
        // A pending handler for this same view is cleared before new text is set or the tooltip
        // removed.
        if (pendingHandler != null && pendingHandler.anchor == view) {
            TooltipHandler.setPendingHandler(null);
        }
        // Null or empty text removes the tooltip: hides it if it is showing for this view, and
        // detaches the long-click and hover listeners.
        if (TextUtils.isEmpty(charSequence)) {
            TooltipHandler activeHandler = TooltipHandler.activeHandler;
            if (activeHandler != null && activeHandler.anchor == view) {
                activeHandler.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        // the handler attaches itself to the view
        new TooltipHandler(view, charSequence);
    }
}
