package app.history.items;

/**
 * The header row above the entries of one day: "Today", "Yesterday" or the yyyy-MM-dd date.
 */
public final class DateHeaderItem extends HistoryItem {
    public final String date;

    public DateHeaderItem(String date) {
        this.date = date;
    }
}
