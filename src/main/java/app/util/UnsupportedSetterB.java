/*
 * An ObjectEncoder singleton whose encode throws the throwable that w1_2.w builds from the object.
 * Its static block chains four FieldMarker attachments, starting from FieldTag(1), with
 * withIndex(2), withIndex(3) and withIndex(4) between them.
 */
package app.util;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

import descriptors.DescriptorSupport;
import com.google.firebase.encoders.ObjectEncoder;

public final class UnsupportedSetterB implements ObjectEncoder {
    public static final UnsupportedSetterB INSTANCE = new UnsupportedSetterB();

    // Builds the field descriptors when the class loads; the result is not kept.
    static {
        DescriptorSupport.finish(DescriptorSupport.attach(FieldMarker.class, DescriptorSupport.withIndex(DescriptorSupport.attach(FieldMarker.class, DescriptorSupport.withIndex(DescriptorSupport.attach(FieldMarker.class, DescriptorSupport.withIndex(DescriptorSupport.attach(FieldMarker.class, new FieldTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        throw w1_2.w(obj);
    }
}
