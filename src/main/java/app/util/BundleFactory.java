package app.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class BundleFactory {
    /**
     * Keys are cast to String. A later pair with the same key overwrites an earlier one. Type
     * checks run in order and the first match wins.
     */
    public static final Bundle toBundle(Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String str = (String) pair.getFirst();
            Object obj = pair.getSecond();
            if (obj == null) {
                // A null value is stored as a null String, so the key is still present.
                bundle.putString(str, (String) null);
            } else {
                boolean isBoolean = obj instanceof Boolean;
                if (isBoolean) {
                    bundle.putBoolean(str, ((Boolean) obj).booleanValue());
                } else if (obj instanceof Byte) {
                    bundle.putByte(str, ((Number) obj).byteValue());
                } else if (obj instanceof Character) {
                    bundle.putChar(str, ((Character) obj).charValue());
                } else if (obj instanceof Double) {
                    bundle.putDouble(str, ((Number) obj).doubleValue());
                } else if (obj instanceof Float) {
                    bundle.putFloat(str, ((Number) obj).floatValue());
                } else if (obj instanceof Integer) {
                    bundle.putInt(str, ((Number) obj).intValue());
                } else if (obj instanceof Long) {
                    bundle.putLong(str, ((Number) obj).longValue());
                } else if (obj instanceof Short) {
                    bundle.putShort(str, ((Number) obj).shortValue());
                } else if (obj instanceof Bundle) {
                    bundle.putBundle(str, (Bundle) obj);
                } else if (obj instanceof CharSequence) {
                    bundle.putCharSequence(str, (CharSequence) obj);
                } else if (obj instanceof Parcelable) {
                    bundle.putParcelable(str, (Parcelable) obj);
                } else if (obj instanceof boolean[]) {
                    bundle.putBooleanArray(str, (boolean[]) obj);
                } else if (obj instanceof byte[]) {
                    bundle.putByteArray(str, (byte[]) obj);
                } else if (obj instanceof char[]) {
                    bundle.putCharArray(str, (char[]) obj);
                } else if (obj instanceof double[]) {
                    bundle.putDoubleArray(str, (double[]) obj);
                } else if (obj instanceof float[]) {
                    bundle.putFloatArray(str, (float[]) obj);
                } else if (obj instanceof int[]) {
                    bundle.putIntArray(str, (int[]) obj);
                } else if (obj instanceof long[]) {
                    bundle.putLongArray(str, (long[]) obj);
                } else if (obj instanceof short[]) {
                    bundle.putShortArray(str, (short[]) obj);
                } else {
                    // Object arrays dispatch on the declared component type, not on contents. A
                    // Serializable component type stores the whole array as one Serializable. Any
                    // other component type throws IllegalArgumentException naming the type and
                    // key.
                    if (obj instanceof Object[]) {
                        Class<?> componentType = obj.getClass().getComponentType();
                        Intrinsics.checkNotNull(componentType);
                        if (Parcelable.class.isAssignableFrom(componentType)) {
                            bundle.putParcelableArray(str, (Parcelable[]) obj);
                        } else if (String.class.isAssignableFrom(componentType)) {
                            bundle.putStringArray(str, (String[]) obj);
                        } else if (CharSequence.class.isAssignableFrom(componentType)) {
                            bundle.putCharSequenceArray(str, (CharSequence[]) obj);
                        } else if (Serializable.class.isAssignableFrom(componentType)) {
                            bundle.putSerializable(str, (Serializable) obj);
                        } else {
                            String canonicalName = componentType.getCanonicalName();
                            throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + str + '\"');
                        }
                    } else if (obj instanceof Serializable) {
                        bundle.putSerializable(str, (Serializable) obj);
                    } else if (obj instanceof IBinder) {
                        bundle.putBinder(str, (IBinder) obj);
                    } else if (obj instanceof Size) {
                        bundle.putSize(str, (Size) obj);
                    } else if (!(obj instanceof SizeF)) {
                        String canonicalName2 = obj.getClass().getCanonicalName();
                        throw new IllegalArgumentException("Illegal value type " + canonicalName2 + " for key \"" + str + '\"');
                    } else {
                        bundle.putSizeF(str, (SizeF) obj);
                    }
                }
            }
        }
        return bundle;
    }
}
