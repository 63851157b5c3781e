/*
 * Closes a resource at the end of a block while keeping an earlier failure as the main exception.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;

import kotlin.ExceptionsKt;

public abstract class Closeables {
  public static final void closeWithSuppression(Closeable closeable, Throwable th) throws IOException {
    // A null closeable is ignored; with no pending throwable a close failure propagates, otherwise
    // it is added to th as suppressed and not rethrown.
    if (closeable != null) {
      if (th == null) {
        closeable.close();
        return;
      }
      try {
        closeable.close();
      } catch (Throwable th2) {
        ExceptionsKt.addSuppressed(th, th2);
      }
    }
  }
}
