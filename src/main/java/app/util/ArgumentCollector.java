/*
 * Appends one entry per Argument to the given queue: a ValueHolder contributes its value field,
 * any other Argument is added wrapped in a WrappedArgument, and a DeferredArgument throws
 * NullPointerException before anything is added.
 */
package app.util;

import java.util.ArrayList;

import arguments.Argument;
import arguments.DeferredArgument;
import values.ValueHolder;
import values.WrappedArgument;

public abstract class ArgumentCollector {
  public static void collectArgument(Argument command, ArrayList queue) {
    if (command instanceof DeferredArgument) {
      ((DeferredArgument) command).getClass();
      throw new NullPointerException();
    }
    if (command instanceof ValueHolder) {
      queue.add(((ValueHolder) command).value);
    } else {
      queue.add(new WrappedArgument(command));
    }
  }
}
