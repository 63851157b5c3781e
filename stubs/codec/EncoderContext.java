// Stand-in for ZXing's DataMatrix EncoderContext, which ZXing keeps package-private: the message (msg), the
// codewords written so far, the position in the message (pos), the encoding to switch to next (newEncoding,
// -1 for none), the characters to leave at the end (skipAtEnd) and the symbol that must hold the codewords
// (symbolInfo, ZXing's public SymbolInfo).
package codec;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

public final class EncoderContext {
    public final String msg;
    public final StringBuilder codewords;
    public int pos;
    public int newEncoding = -1;
    public int skipAtEnd;
    public SymbolInfo symbolInfo;

    public EncoderContext(String msg) {
        this.msg = msg;
        this.codewords = new StringBuilder(msg.length());
    }

    public boolean hasMoreCharacters() {
        return this.pos < this.msg.length() - this.skipAtEnd;
    }

    public char getCurrentChar() {
        return this.msg.charAt(this.pos);
    }

    public void updateSymbolInfo(int len) {
        if (this.symbolInfo == null || len > this.symbolInfo.getDataCapacity()) {
            this.symbolInfo = SymbolInfo.lookup(len);
        }
    }
}
