// Stand-in for ML Kit's shaded firebase-encoders-proto AtProtobuf (not served here): the protobuf tag of one field.
package app.util;

public final class ValueEncoder {
    public final int tag;

    public ValueEncoder(int tag) {
        this.tag = tag;
    }
}
