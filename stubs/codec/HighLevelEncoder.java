// Stand-in for the two helpers of ZXing's DataMatrix HighLevelEncoder that ZXing keeps package-private
// (illegalCharacter, lookAheadTest). lookAheadTest keeps EDIFACT (mode 4) while the next character is one EDIFACT
// can hold (' ' to '^') and otherwise returns ASCII (mode 0); at the end of the text it keeps the mode.
package codec;

public final class HighLevelEncoder {
    public static void illegalCharacter(char c) {
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + Integer.toHexString(c) + ")");
    }

    public static int lookAheadTest(CharSequence text, int position, int currentMode) {
        if (position >= text.length()) {
            return currentMode;
        }
        char c = text.charAt(position);
        return currentMode == 4 && c >= ' ' && c <= '^' ? 4 : 0;
    }
}
