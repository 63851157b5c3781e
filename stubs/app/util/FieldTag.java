// Stand-in for ML Kit's shaded firebase-encoders-proto AtProtobuf (not served here), as the UnsupportedSetter
// encoders name it: the protobuf tag of one field.
package app.util;

public final class FieldTag {
    public final int tag;

    public FieldTag(int tag) {
        this.tag = tag;
    }
}
