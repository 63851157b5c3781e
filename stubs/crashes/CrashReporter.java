// Stand-in for Firebase Crashlytics' core (its controller), TaskRunnable case 19.
package crashes;

public class CrashReporter {
    public ReportController controller = new ReportController();
}
