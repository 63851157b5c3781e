// Stand-in for ZXing's DataMatrix encoder interface (com.google.zxing.datamatrix.encoder.Encoder), which ZXing
// keeps package-private, so no class outside its package can implement it.
package codec;

public interface Encoder {
    void encode(EncoderContext context);
}
