// Stand-in for R8-outlined FieldDescriptor.Builder steps of ML Kit's shaded firebase-encoders (not served here),
// as the UnsupportedSetter encoders name them: attach puts one property (annotation type -> value) into a new
// property map, withIndex builds a descriptor's properties and starts the next field's tag, finish builds the
// last descriptor's properties.
package descriptors;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.util.FieldTag;

public final class DescriptorSupport {
    public static HashMap attach(Class annotationType, Object value) {
        HashMap properties = new HashMap();
        properties.put(annotationType, value);
        return properties;
    }

    public static Object withIndex(HashMap properties, int nextTag) {
        finish(properties);
        return new FieldTag(nextTag);
    }

    public static Map finish(HashMap properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }
}
