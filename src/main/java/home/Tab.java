package home;

/**
 * The main screen's tabs; UNKNOWN is the state before the first tab is shown.
 */
public enum Tab {
    SCAN,
    CREATE,
    HISTORY,
    UNKNOWN
}
