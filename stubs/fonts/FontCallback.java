// Stand-in for androidx.core's font callback (onTypeface), TaskRunnable case 12.
package fonts;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypeface(Typeface typeface);
}
