// Stand-in for R8-outlined FieldDescriptor.Builder steps of ML Kit's shaded firebase-encoders (not served here):
// startRule puts one property (annotation type -> value) into a new property map, addStep builds a descriptor's
// properties from a map and starts the next field's tag, register builds the last descriptor's properties.
package rules;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.util.ValueEncoder;

public final class EncoderRules {
    public static HashMap startRule(Class annotationType, Object value) {
        HashMap properties = new HashMap();
        properties.put(annotationType, value);
        return properties;
    }

    public static Object addStep(HashMap properties, int nextTag) {
        register(properties);
        return new ValueEncoder(nextTag);
    }

    public static Map register(HashMap properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }
}
