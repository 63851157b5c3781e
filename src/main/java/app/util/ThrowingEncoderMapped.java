/*
 * Provides a singleton ObjectEncoder whose encode always throws; initializing the class builds
 * rule chains for ProtoMessage and registers one of them.
 */
package app.util;

import static rules.EncoderRules.addStep;
import static rules.EncoderRules.register;
import static rules.EncoderRules.startRule;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

import com.google.firebase.encoders.ObjectEncoder;

import java.util.Collections;
import java.util.HashMap;

public final class ThrowingEncoderMapped implements ObjectEncoder {
  public static final ThrowingEncoderMapped INSTANCE = new ThrowingEncoderMapped();

  static {
    // Eleven startRule levels wrap ValueEncoder(1), with addStep numbers 2 through 11 from the
    // inside out; startRule returns a HashMap, which the next line copies into an unmodifiable
    // map.
    HashMap map = startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, new ValueEncoder(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11));
    Collections.unmodifiableMap(new HashMap(map));
    // Only this chain reaches register: four startRule levels around ValueEncoder(12), with
    // addStep numbers 13, 14 and 15, registered once when the class is initialized.
    register(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, addStep(startRule(ProtoMessage.class, new ValueEncoder(12)), 13)), 14)), 15)));
  }

  /**
   * propertyWriter is never read, and the thrown object is whatever w1_2.w returns for obj.
   */
  @Override
  public final void encode(Object obj, Object propertyWriter) {
   // encode never completes normally.
   throw w1_2.w(obj);
  }
}
