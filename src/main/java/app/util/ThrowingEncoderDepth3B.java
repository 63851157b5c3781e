/*
 * Provides a singleton ObjectEncoder whose encode always throws; initializing the class registers
 * a three-level rule for ProtoMessage.
 */
package app.util;

import static rules.EncoderRules.addStep;
import static rules.EncoderRules.register;
import static rules.EncoderRules.startRule;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingEncoderDepth3B implements ObjectEncoder {
  public static final ThrowingEncoderDepth3B INSTANCE = new ThrowingEncoderDepth3B();

  static {
    // Three startRule levels wrap ValueEncoder(1), with addStep numbers 2 and then 3 from the
    // inside out; the outermost is registered once, at class initialization.
    register(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, new ValueEncoder(1)), 2)), 3)));
  }

  @Override
  public final void encode(Object obj, Object propertyWriter) {
    // encode never completes normally.
    throw w1_2.w(obj);
  }
}
