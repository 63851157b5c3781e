/*
 * Provides a singleton ObjectEncoder whose encode always throws; initializing the class registers
 * a seven-level rule for ProtoMessage.
 */
package app.util;

import static rules.EncoderRules.addStep;
import static rules.EncoderRules.register;
import static rules.EncoderRules.startRule;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingEncoderDepth6A implements ObjectEncoder {
  public static final ThrowingEncoderDepth6A INSTANCE = new ThrowingEncoderDepth6A();

  static {
    // Seven startRule levels wrap ValueEncoder(1), joined by addStep with numbers 2 through 7 from
    // innermost to outermost; register receives the outermost once, when the class is initialized.
    register(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, new ValueEncoder(1)), 2)), 3)), 4)), 5)), 6)), 7)));
  }

  /**
   * propertyWriter is never read, and the thrown object is whatever w1_2.w returns for obj.
   */
  @Override
  public final void encode(Object obj, Object propertyWriter) {
   // encode never returns; every call ends in a throw.
   throw w1_2.w(obj);
  }
}
