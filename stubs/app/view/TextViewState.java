// Stand-in for Material's TextDrawableHelper private state (textWidthDirty, the delegate WeakReference),
// which app.chip.TypefaceCallback's copy of TextDrawableHelper's font callback writes and reads.
package app.view;

import com.google.android.material.internal.TextDrawableHelper;

import java.lang.ref.WeakReference;

public class TextViewState {
    public boolean textWidthDirty;
    public WeakReference<TextDrawableHelper.TextDrawableDelegate> delegate = new WeakReference<>(null);
}
