// Stand-in for the holder of a task's result, TaskRunnable case 11.
package work;

public class TaskHolder {
    public Object result;
}
