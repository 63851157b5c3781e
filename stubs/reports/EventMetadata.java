// Stand-in for Firebase Crashlytics' event metadata (session id, timestamp, custom keys).
package reports;

import java.util.Map;

public class EventMetadata {
    public final String sessionId;
    public final long timestamp;
    public final Map<String, String> customKeys;

    public EventMetadata(String sessionId, long timestamp, Map<String, String> customKeys) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.customKeys = customKeys;
    }
}
