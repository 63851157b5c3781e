package app.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Abstract reflection lookups; subclasses decide how each member is found.
 */
public abstract class ReflectionAccessor {
  public abstract Constructor findConstructor(Class cls);

  public abstract Method findMethod(Class cls, Field field);

  public abstract String[] getFieldNames(Class cls);

  public abstract boolean isAccessible(Class cls);
}
