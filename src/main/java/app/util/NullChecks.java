/*
 * Throws NullPointerException naming the first null among the first length elements, for example
 * "at index 3"; a length of zero checks nothing.
 */
package app.util;

public abstract class NullChecks {
  public static void checkNoNullElements(int length, Object[] array) {
    for (int i = 0; i < length; i++) {
      if (array[i] == null) {
        StringBuilder sb = new StringBuilder(20);
        sb.append("at index ");
        sb.append(i);
        throw new NullPointerException(sb.toString());
      }
    }
  }
}
