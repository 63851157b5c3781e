// Stand-in for the settable result of a wrapped task, TaskRunnable case 11.
package threads;

import futures.SettableResult;

public class SettableTask extends SettableResult {
}
