// Stand-in for Firebase components' Provider (get).
package providers;

public interface Value {
    Object get();
}
