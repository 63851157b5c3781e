// Stand-in for a copied SerialExecutor's scheduling (scheduleNext), TaskRunnable case 7.
package concurrency;

public class SerialExecutor {
    public void scheduleNext() {
    }
}
