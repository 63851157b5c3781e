/*
 * Returns true unless the signed byte, read as unsigned, lies in 0x80 to 0xBF, the UTF-8
 * continuation range.
 */
package app.util;

public abstract class Utf8Checks {
    public static boolean isNotContinuationByte(byte value) {
        return value > -65;
    }
}
