/*
 * Reacts to asynchronous font loading for two kinds of target, chosen by kind. Kind 0 is a Chip,
 * which reapplies its text once a font arrives and ignores failures. Any other kind is a
 * TextViewState, which is marked as needing a new text width, and its delegate is then told
 * through onTextSizeChange.
 */
package app.chip;

import android.graphics.Typeface;

import app.view.TextViewState;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TypefaceCallback extends TextAppearanceFontCallback {
    /**
     * Only 0 is special; every other value treats target as a TextViewState.
     */
    public final int kind;
    public final Object target;

    public TypefaceCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void applyIndex(int index) {
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (this.kind) {
            case 0:
                return;
            default:
                TextViewState textViewState = (TextViewState) this.target;
                // The flag is set before the delegate is notified, so the delegate already sees
                // the width as stale.
                textViewState.textWidthDirty = true;
                TextDrawableHelper.TextDrawableDelegate viewCallback = (TextDrawableHelper.TextDrawableDelegate) textViewState.delegate.get();
                // Nothing is notified when the delegate reference returns null.
                if (viewCallback != null) {
                    viewCallback.onTextSizeChange();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
                // Setting the text again makes the chip pick up the new typeface. The drawable
                // always holds the chip's text, also when it draws the text itself.
                chip.setText(chipDrawable.getText());
                // A new typeface can change the chip's measured size, so a layout pass is
                // requested and the chip is redrawn.
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A font resolved synchronously marks nothing dirty.
                if (fontResolvedSynchronously) {
                    return;
                }
                TextViewState textViewState = (TextViewState) this.target;
                textViewState.textWidthDirty = true;
                TextDrawableHelper.TextDrawableDelegate viewCallback = (TextDrawableHelper.TextDrawableDelegate) textViewState.delegate.get();
                if (viewCallback != null) {
                    viewCallback.onTextSizeChange();
                    return;
                }
                return;
        }
    }
}
