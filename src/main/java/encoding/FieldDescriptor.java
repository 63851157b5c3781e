/*
 * Describes an encoded field by a name plus a map from annotation classes to annotation instances.
 * Two descriptors are equal when both their names and their maps are equal, and the hash code is
 * built from the same two parts. withName gives a descriptor with an empty map, while builder
 * hands off to the Firebase encoders builder.
 */
package encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor
{
    public final String name;

    /** Map<Class<T>, T> where T is an annotation. */
    public final Map properties;

    public FieldDescriptor(String name, Map properties)
    {
        this.name = name;
        // The map is kept as given, so later changes to it show through this descriptor.
        this.properties = properties;
    }

    public static com.google.firebase.encoders.FieldDescriptor.Builder builder(String name)
    {
        // The builder returns the Firebase encoders FieldDescriptor type, not this class.
        return com.google.firebase.encoders.FieldDescriptor.builder(name);
    }

    public final Annotation getAnnotation(Class cls)
    {
        // Returns null when no annotation is stored for cls.
        return (Annotation) this.properties.get(cls);
    }

    public static FieldDescriptor withName(String name)
    {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) obj;
        return this.name.equals(other.name) && this.properties.equals(other.properties);
    }

    @Override
    public final int hashCode()
    {
        // Uses the same two parts as equals, so equal descriptors share a hash code.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString()
    {
        // Only the annotation values are printed, not their class keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
