package app.history;

/**
 * The three history tabs. LoadHistoryCoroutine picks the query by ordinal (scanned, created,
 * favourites) and the names are the "tab_type" argument of each tab's fragment.
 */
public enum HistoryType {
    SCAN,
    CREATE,
    FAVORITES
}
