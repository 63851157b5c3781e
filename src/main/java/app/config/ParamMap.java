/*
 * Builds a single map of parameters keyed by Object. One constructor fills it from a set of
 * ModuleHolder wrappers. copyEntries adds String-keyed values and stores each primitive array as a
 * new boxed array. Both kinds of key share the one entries map, so a later step replaces the value
 * of an equal key. copyEntries rejects values outside its accepted types with an exception.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ParamMap {

    /**
     * Holds keys of two types: the Class object ModuleKey.class from the set constructor, and
     * String keys from copyEntries.
     */
    public final HashMap<Object, Object> entries;

    public ParamMap() {
        entries = new HashMap<>();
    }

    public ParamMap(Set<?> allParams) {
        entries = new HashMap<>();
        for (Object param : allParams) {
            // An element that is not a ModuleHolder throws ClassCastException here, leaving the
            // map half built.
            ModuleHolder wrapper = (ModuleHolder) param;
            // Every element is stored under the same key, ModuleKey.class, so only the last one
            // iterated remains. With {a, b} the map ends with b's binding, and an empty set leaves
            // the map empty.
            entries.put(ModuleKey.class, wrapper.HygieneModule_IncludeModule);
        }
    }

    /**
     * Copies each entry into entries and replaces any value already held for that key. If one
     * entry is rejected, the entries copied before it stay in the map.
     */
    public void copyEntries(HashMap<String, Object> map) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // A null value is stored as a null entry, not skipped.
            if (value == null) {
                entries.put(key, null);
            } else {
                Class<?> valueClass = value.getClass();
                // Matches the exact class, not instanceof. These boxed scalars, String and their
                // object arrays are stored as the same object. Short, Character, short[] and
                // char[] match no branch and reach the exception.
                if (valueClass == Boolean.class || valueClass == Byte.class || valueClass == Integer.class ||
                        valueClass == Long.class || valueClass == Float.class || valueClass == Double.class ||
                        valueClass == String.class || valueClass == Boolean[].class || valueClass == Byte[].class ||
                        valueClass == Integer[].class || valueClass == Long[].class ||
                        valueClass == Float[].class || valueClass == Double[].class ||
                        valueClass == String[].class) {
                    entries.put(key, value);
                } else if (valueClass == boolean[].class) {
                    // Each primitive array is copied into a new boxed array of the same length.
                    // For example, int[]{1, 2} becomes Integer[]{1, 2}, so later writes to the
                    // source array do not reach the map.
                    boolean[] arr = (boolean[]) value;
                    Boolean[] objectArr = new Boolean[arr.length];
                    for (int i = 0; i < arr.length; i++) {
                        objectArr[i] = arr[i];
                    }
                    entries.put(key, objectArr);
                } else if (valueClass == byte[].class) {
                    byte[] arr = (byte[]) value;
                    Byte[] objectArr = new Byte[arr.length];
                    for (int i = 0; i < arr.length; i++) {
                        objectArr[i] = arr[i];
                    }
                    entries.put(key, objectArr);
                } else if (valueClass == int[].class) {
                    int[] arr = (int[]) value;
                    Integer[] objectArr = new Integer[arr.length];
                    for (int i = 0; i < arr.length; i++) {
                        objectArr[i] = arr[i];
                    }
                    entries.put(key, objectArr);
                } else if (valueClass == long[].class) {
                    long[] arr = (long[]) value;
                    Long[] objectArr = new Long[arr.length];
                    for (int i = 0; i < arr.length; i++) {
                        objectArr[i] = arr[i];
                    }
                    entries.put(key, objectArr);
                } else if (valueClass == float[].class) {
                    float[] arr = (float[]) value;
                    Float[] objectArr = new Float[arr.length];
                    for (int i = 0; i < arr.length; i++) {
                        objectArr[i] = arr[i];
                    }
                    entries.put(key, objectArr);
                } else if (valueClass == double[].class) {
                    double[] arr = (double[]) value;
                    Double[] objectArr = new Double[arr.length];
                    for (int i = 0; i < arr.length; i++) {
                        objectArr[i] = arr[i];
                    }
                    entries.put(key, objectArr);
                } else {
                    // Any other class, such as a List or a nested map, ends the copy with
                    // IllegalArgumentException naming the key and its class.
                    throw new IllegalArgumentException("Key " + key + " has invalid type " + valueClass);
                }
            }
        }
    }
}
