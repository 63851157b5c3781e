package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/**
 * R8-merged static helpers (owner: core, see REGISTRY.md). Here only the outlined string
 * concatenation that app.util.CameraOrientationUtils calls and the fragment view-state helper
 * that app.tasks.TaskRunner kind 11 calls.
 */
public final class w1_2 {
    /** Outlined concatenation: prefix + value. */
    public static String y(int value, String prefix) {
        return prefix + value;
    }

    /**
     * androidx.fragment's SpecialEffectsController.Operation.State.applyState (package-private), the
     * state given as its ordinal: 0 REMOVED (the view leaves its parent), 1 VISIBLE, 2 GONE, 3 INVISIBLE.
     */
    public static void r(android.view.View view, int state) {
        switch (state) {
            case 0:
                android.view.ViewParent parent = view.getParent();
                if (parent instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) parent).removeView(view);
                }
                return;
            case 1:
                view.setVisibility(android.view.View.VISIBLE);
                return;
            case 2:
                view.setVisibility(android.view.View.GONE);
                return;
            default:
                view.setVisibility(android.view.View.INVISIBLE);
        }
    }
}
