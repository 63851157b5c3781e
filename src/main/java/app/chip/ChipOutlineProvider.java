/*
 * Gives a chip's view the outline of its ChipDrawable, which the framework uses for shadows and
 * clipping.
 */
package app.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ChipDrawable chipDrawable = (ChipDrawable) this.chip.getChipDrawable();
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            // Without a drawable, alpha 0 keeps the outline's shadow fully transparent.
            outline.setAlpha(0.0f);
        }
    }
}
