/*
 * Provides a singleton ObjectEncoder whose encode always throws; initializing the class registers
 * a two-level rule for ProtoMessage.
 */
package app.util;

import static rules.EncoderRules.addStep;
import static rules.EncoderRules.register;
import static rules.EncoderRules.startRule;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingEncoderDepth2B implements ObjectEncoder {
  public static final ThrowingEncoderDepth2B INSTANCE = new ThrowingEncoderDepth2B();

  static {
    // The inner startRule wraps ValueEncoder(1) and addStep gives it step 2; the outer rule is
    // registered once, after INSTANCE is set.
    register(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, new ValueEncoder(1)), 2)));
  }

  @Override
  public final void encode(Object obj, Object propertyWriter) {
   // encode never completes normally.
   throw w1_2.w(obj);
  }
}
