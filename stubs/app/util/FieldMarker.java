// Stand-in for the protobuf field annotation type of ML Kit's shaded firebase-encoders-proto (@Protobuf; not
// served here), as the UnsupportedSetter encoders name it.
package app.util;

public @interface FieldMarker {
}
