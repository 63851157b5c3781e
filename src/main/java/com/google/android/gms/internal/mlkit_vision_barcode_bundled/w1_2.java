package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/**
 * R8-merged static helpers (owner: core, see REGISTRY.md). Here only the outlined string
 * concatenation that app.util.CameraOrientationUtils calls.
 */
public final class w1_2 {
    /** Outlined concatenation: prefix + value. */
    public static String y(int value, String prefix) {
        return prefix + value;
    }
}
