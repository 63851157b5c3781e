/*
 * Builds an Android Bundle from Kotlin key/value Pairs, choosing the typed put method from each
 * value's runtime class. Checks run in a fixed order: null, boxed primitives, Bundle,
 * CharSequence, Parcelable, primitive arrays, object arrays by component type, then Serializable,
 * IBinder, Size and SizeF, and the first match wins. An unsupported value or array type throws
 * IllegalArgumentException naming the class and the key, and the bundle built so far is never
 * returned.
 */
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
    public static final Bundle toBundle(Pair... pairs) {
        // The capacity is only a hint equal to the pair count; when two pairs share a key the
        // later value replaces the earlier one, because a Bundle holds one value per key.
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            // A non-String key throws ClassCastException here; a null key is passed on to the put
            // call unchanged.
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value == null) {
                // A null value is stored as a null String, whatever type the caller meant.
                bundle.putString(key, (String) null);
            } else {
                boolean isBoolean = value instanceof Boolean;
                if (isBoolean) {
                    bundle.putBoolean(key, ((Boolean) value).booleanValue());
                } else if (value instanceof Byte) {
                    bundle.putByte(key, ((Number) value).byteValue());
                } else if (value instanceof Character) {
                    bundle.putChar(key, ((Character) value).charValue());
                } else if (value instanceof Double) {
                    bundle.putDouble(key, ((Number) value).doubleValue());
                } else if (value instanceof Float) {
                    bundle.putFloat(key, ((Number) value).floatValue());
                } else if (value instanceof Integer) {
                    bundle.putInt(key, ((Number) value).intValue());
                } else if (value instanceof Long) {
                    bundle.putLong(key, ((Number) value).longValue());
                } else if (value instanceof Short) {
                    bundle.putShort(key, ((Number) value).shortValue());
                } else if (value instanceof Bundle) {
                    bundle.putBundle(key, (Bundle) value);
                } else if (value instanceof CharSequence) {
                    // CharSequence is tested before Parcelable and Serializable, so a String is
                    // stored with putCharSequence and not as a Serializable.
                    bundle.putCharSequence(key, (CharSequence) value);
                } else if (value instanceof Parcelable) {
                    // Parcelable is tested before Serializable, so a class implementing both is
                    // stored as a Parcelable.
                    bundle.putParcelable(key, (Parcelable) value);
                } else if (value instanceof boolean[]) {
                    bundle.putBooleanArray(key, (boolean[]) value);
                } else if (value instanceof byte[]) {
                    bundle.putByteArray(key, (byte[]) value);
                } else if (value instanceof char[]) {
                    bundle.putCharArray(key, (char[]) value);
                } else if (value instanceof double[]) {
                    bundle.putDoubleArray(key, (double[]) value);
                } else if (value instanceof float[]) {
                    bundle.putFloatArray(key, (float[]) value);
                } else if (value instanceof int[]) {
                    bundle.putIntArray(key, (int[]) value);
                } else if (value instanceof long[]) {
                    bundle.putLongArray(key, (long[]) value);
                } else if (value instanceof short[]) {
                    bundle.putShortArray(key, (short[]) value);
                } else {
                    if (value instanceof Object[]) {
                        // The array's declared component type picks the branch, not its contents:
                        // new Object[]{"a"} has component Object, matches none of the branches and
                        // throws.
                        Class<?> componentType = value.getClass().getComponentType();
                        Intrinsics.checkNotNull(componentType);
                        if (Parcelable.class.isAssignableFrom(componentType)) {
                            bundle.putParcelableArray(key, (Parcelable[]) value);
                        } else if (String.class.isAssignableFrom(componentType)) {
                            bundle.putStringArray(key, (String[]) value);
                        } else if (CharSequence.class.isAssignableFrom(componentType)) {
                            bundle.putCharSequenceArray(key, (CharSequence[]) value);
                        } else if (Serializable.class.isAssignableFrom(componentType)) {
                            bundle.putSerializable(key, (Serializable) value);
                        } else {
                            String canonicalName = componentType.getCanonicalName();
                            throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + key + '\"');
                        }
                    } else if (value instanceof Serializable) {
                        bundle.putSerializable(key, (Serializable) value);
                    } else if (value instanceof IBinder) {
                        bundle.putBinder(key, (IBinder) value);
                    } else if (value instanceof Size) {
                        bundle.putSize(key, (Size) value);
                    } else if (!(value instanceof SizeF)) {
                        String canonicalName2 = value.getClass().getCanonicalName();
                        throw new IllegalArgumentException("Illegal value type " + canonicalName2 + " for key \"" + key + '\"');
                    } else {
                        bundle.putSizeF(key, (SizeF) value);
                    }
                }
            }
        }
        return bundle;
    }
}
