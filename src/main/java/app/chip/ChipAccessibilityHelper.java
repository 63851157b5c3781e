/*
 * Exposes a chip's close icon to accessibility services as a separate virtual view.
 * ExploreByTouchHelper asks getVisibleVirtualViews which ids exist, then
 * onPopulateNodeForVirtualView fills each node: id 0 gets an empty description and bounds, while
 * id 1 gets the close icon's description, touch bounds, click action and enabled state, all read
 * from the chip and its ChipDrawable.
 */
package app.chip;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import java.util.List;

import scannerapp.barcodescanner.qrscanner.R;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.customview.widget.ExploreByTouchHelper;

// Abstract: the copy has no getVirtualViewAt / onPerformActionForVirtualView of its own.
public abstract class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    /**
     * The host view handed to ExploreByTouchHelper is chip2, while all node data comes from chip.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(List arrayList) {
        // Virtual view 0 is always listed. View 1, the close icon, is listed only when a close
        // icon exists and is visible (Chip's click-listener field is private).
        arrayList.add(0);
        Rect rect = new Rect();
        Chip chip = this.chip;
        if (chip.getCloseIcon() != null) {
            ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
            if (chipDrawable != null && chipDrawable.isCloseIconVisible()) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.unwrap();
        CharSequence charSequence = "";
        // Any id other than 1 gets empty text and zero bounds, not the chip's real text or size.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(new Rect());
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            int descriptionRes = R.string.mtrl_chip_close_icon_content_description;
            boolean isEmpty = TextUtils.isEmpty(text);
            if (!isEmpty) {
                charSequence = text;
            }
            accessibilityNodeInfo.setContentDescription(context.getString(descriptionRes, charSequence).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(closeIconTouchBounds(chip));
        node.addAction(AccessibilityActionCompat.ACTION_CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }

    // Chip's private getCloseIconTouchBoundsInt(), through ChipDrawable's public getCloseIconTouchBounds
    private static Rect closeIconTouchBounds(Chip chip) {
        // Stays all zeros when there is no drawable or no close icon, which gives an empty Rect.
        RectF bounds = new RectF();
        ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable != null && chipDrawable.getCloseIcon() != null) {
            chipDrawable.getCloseIconTouchBounds(bounds);
        }
        // The int cast truncates each edge toward zero, so 10.7 becomes 10.
        return new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
    }
}
