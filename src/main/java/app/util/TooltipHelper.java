package app.util;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

public abstract class TooltipHelper {
    public static void setTooltipText(View view, CharSequence charSequence) {
        // From API 26 the platform tooltip is used and none of the handler logic below runs.
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(charSequence);
            return;
        }
        // Below API 26 appcompat's handler (package-private) shows the tooltip on long click and
        // hover; TooltipCompat reaches it.
        TooltipCompat.setTooltipText(view, charSequence);
    }
}
