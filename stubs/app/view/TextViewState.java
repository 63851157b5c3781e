// Stand-in for Material's TextDrawableHelper private state (textWidthDirty, the delegate WeakReference),
// which app.chip.TypefaceCallback's copy of TextDrawableHelper's font callback writes and reads.
package app.view;

import java.lang.ref.WeakReference;

public class TextViewState {
    public boolean dirty;
    public WeakReference<ViewCallback> callbackRef = new WeakReference<>(null);
}
