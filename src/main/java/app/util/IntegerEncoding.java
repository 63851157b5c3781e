/*
 * Declares three constants, DEFAULT, SIGNED and FIXED, with no fields.
 */
package app.util;

public enum IntegerEncoding {
    DEFAULT, SIGNED, FIXED;

    private IntegerEncoding() {
    }
}
