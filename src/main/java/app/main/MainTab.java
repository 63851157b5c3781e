package app.main;

/**
 * The main screen's tabs; UNKNOWN is the state before the first tab is shown.
 */
public enum MainTab {
    SCAN,
    CREATE,
    HISTORY,
    UNKNOWN
}
