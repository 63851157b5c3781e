// Stand-in for the protobuf field annotation type of ML Kit's shaded firebase-encoders-proto (@Protobuf; not
// served here); the reduced encoders key their field properties by it.
package app.util;

public @interface ProtoMessage {
}
