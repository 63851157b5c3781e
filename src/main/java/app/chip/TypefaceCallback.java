package app.chip;

import android.graphics.Typeface;

import app.util.FontCallback;
import app.view.TextViewState;
import app.view.ViewCallback;

import com.google.android.material.chip.Chip;

/**
 * Kind 0 expects a Chip target; any other kind expects a TextViewState.
 */
public final class TypefaceCallback extends FontCallback {
    public final int kind;
    public final Object target;

    public TypefaceCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void applyIndex(int i) {
    }

    @Override
    public final void onFontRequestFailed(int i) {
        switch (this.kind) {
            // A chip ignores a failed font request.
            case 0:
                return;
            default:
                TextViewState textViewState = (TextViewState) this.target;
                // The state is marked dirty before the callback runs; the callback is skipped if
                // the reference yields null.
                textViewState.dirty = true;
                ViewCallback viewCallback = (ViewCallback) textViewState.callbackRef.get();
                if (viewCallback != null) {
                    viewCallback.onChanged();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawable chipDrawable = chip.chipDrawable;
                // Setting the text again makes the chip pick up the new typeface. The drawable's
                // text is used when it draws text itself.
                chip.setText(chipDrawable.shouldDrawText ? chipDrawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // When z is true, nothing is marked dirty.
                if (z) {
                    return;
                }
                TextViewState textViewState = (TextViewState) this.target;
                textViewState.dirty = true;
                ViewCallback viewCallback = (ViewCallback) textViewState.callbackRef.get();
                if (viewCallback != null) {
                    viewCallback.onChanged();
                    return;
                }
                return;
        }
    }
}
