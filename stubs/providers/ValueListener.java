// Stand-in for Firebase components' Deferred.DeferredHandler (called with the provided value).
package providers;

public interface ValueListener {
    void onValue(Value value);
}
