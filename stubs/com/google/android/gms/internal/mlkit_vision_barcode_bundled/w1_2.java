// Stand-in for R8-outlined helpers merged into ML Kit's bundled barcode package (owned by core, see
// REGISTRY.md); here only the members the library copies call: w(Object) builds the exception the
// reduced encoders throw, y(int, String) is an outlined string concatenation.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class w1_2 {
    public static RuntimeException w(Object obj) {
        return new RuntimeException(String.valueOf(obj));
    }

    public static String y(int value, String text) {
        return text + value;
    }
}
