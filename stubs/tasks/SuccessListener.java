// Stand-in for the app-set SDK's success listener (not served here).
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
