// Stand-in for ML Kit's internal logging options (event type and library name).
package app.util;

public final class mg {
    public final int eventType;
    public final String libraryName;

    public mg(int eventType, String libraryName) {
        this.eventType = eventType;
        this.libraryName = libraryName;
    }
}
