// Stand-in for Firebase Crashlytics' controller (flag updates, crash state, session id, event writer);
// plain: no session is open.
package crashes;

import events.EventWriter;

public class ReportController {
    public CrashState crashState;
    public EventWriter eventWriter = new EventWriter();

    public void updateFlag(String method, boolean flag) {
    }

    public String currentSessionId() {
        return null;
    }
}
