/*
 * Declares, without implementing, record-reflection helpers: a record test, the component names,
 * the canonical constructor and a field's accessor method.
 */
package app.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class ReflectionAccessor {
  public abstract Constructor getCanonicalRecordConstructor(Class raw);

  public abstract Method getAccessor(Class raw, Field field);

  public abstract String[] getRecordComponentNames(Class clazz);

  public abstract boolean isRecord(Class clazz);
}
