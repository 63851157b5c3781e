/*
 * Provides a singleton ObjectEncoder whose encode always throws; initializing the class registers
 * one rule for ProtoMessage.
 */
package app.util;

import static rules.EncoderRules.register;
import static rules.EncoderRules.startRule;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingEncoderDepth1 implements ObjectEncoder {
  public static final ThrowingEncoderDepth1 INSTANCE = new ThrowingEncoderDepth1();

  static {
    // Runs once, at class initialization after INSTANCE is set: a single startRule wraps
    // ValueEncoder(1) with no addStep.
    register(startRule(ProtoMessage.class, new ValueEncoder(1)));
  }

  @Override
  public final void encode(Object obj, Object propertyWriter) {
   // encode never completes normally.
   throw w1_2.w(obj);
  }
}
