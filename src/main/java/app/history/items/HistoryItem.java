package app.history.items;

/**
 * One row of a history list: a date header (DateHeaderItem) or an entry (HistoryEntry).
 */
public abstract class HistoryItem {
}
