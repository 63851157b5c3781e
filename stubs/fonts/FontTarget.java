// Stand-in for androidx.core's font-loaded callback (TaskRunner kind 19 delivers the typeface).
package fonts;

import android.graphics.Typeface;

public interface FontTarget {
    void onFontLoaded(Typeface typeface);
}
