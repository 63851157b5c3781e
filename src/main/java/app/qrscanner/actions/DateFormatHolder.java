/*
 * Shares one date format, a month/day/year pattern with 24-hour time in the device locale, and one
 * Date created at class load.
 */
package app.qrscanner.actions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateFormatHolder {
    public static final SimpleDateFormat dateFormat;
    public static final Date creationDate;

    static {
        dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.getDefault());
        // Captured once when the class is first initialized, so every reader sees that same
        // instant.
        creationDate = new Date();
    }
}
