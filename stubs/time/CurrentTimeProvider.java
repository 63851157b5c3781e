// Stand-in for Firebase Crashlytics' CurrentTimeProvider (not served here): getCurrentTimeMillis() is the wall clock in ms.
package time;

public interface CurrentTimeProvider {
    long getCurrentTimeMillis();
}
