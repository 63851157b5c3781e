// Stand-in for ZXing's DataMatrix EncoderContext, which ZXing keeps package-private: the message (text), the
// codewords written so far (output), the position in the message, the encoding to switch to next (nextMode,
// -1 for none), the characters to leave at the end (trailingSkip) and the symbol that must hold the
// codewords (capacityInfo, ZXing's public SymbolInfo).
package codec;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

public final class CodecContext {
    public final String text;
    public final StringBuilder output;
    public int position;
    public int nextMode = -1;
    public int trailingSkip;
    public SymbolInfo capacityInfo;

    public CodecContext(String text) {
        this.text = text;
        this.output = new StringBuilder(text.length());
    }

    public boolean hasMoreCharacters() {
        return this.position < this.text.length() - this.trailingSkip;
    }

    public char currentChar() {
        return this.text.charAt(this.position);
    }

    public void ensureCapacity(int codewordCount) {
        if (this.capacityInfo == null || codewordCount > this.capacityInfo.getDataCapacity()) {
            this.capacityInfo = SymbolInfo.lookup(codewordCount);
        }
    }
}
