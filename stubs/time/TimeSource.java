// Stand-in for Firebase Crashlytics' CurrentTimeProvider (not served here): now() is the wall clock in ms.
package time;

public interface TimeSource {
    long now();
}
