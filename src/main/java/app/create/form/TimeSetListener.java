/*
 * Copies an hour and minute picked in a TimePickerDialog into a CalendarEventView. isStart chooses
 * startDate with startTimeTV, or endDate with endTimeTV. Only HOUR_OF_DAY and MINUTE change, so a
 * date chosen through DateSetListener stays. The Calendar is then formatted with the view's shared
 * timeFormatter and the text is shown in the label. Any of those view fields left unset makes the
 * call throw UninitializedPropertyAccessException.
 */
package app.create.form;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * true targets startDate and startTimeTV; false targets endDate and endTimeTV.
     */
    public final boolean isStart;
    public final CalendarEventView owner;

    public TimeSetListener(boolean isStart, CalendarEventView owner) {
        this.isStart = isStart;
        this.owner = owner;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        if (isStart) {
            Calendar startDate = owner.startDate;
            if (startDate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startDate");
                throw null;
            }
            // HOUR_OF_DAY takes the 0 to 23 hour that TimePicker reports, for example 14 for 2 PM;
            // seconds and milliseconds keep their old values.
            startDate.set(Calendar.HOUR_OF_DAY, hour);
            Calendar startDate2 = owner.startDate;
            if (startDate2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startDate");
                throw null;
            }
            // Both hour and minute are set before formatting, so the label shows the full new
            // time.
            startDate2.set(Calendar.MINUTE, minute);
            DateFormat timeFormatter = owner.timeFormatter;
            if (timeFormatter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeFormatter");
                throw null;
            }
            Calendar startDate3 = owner.startDate;
            if (startDate3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startDate");
                throw null;
            }
            // getTime reads the Calendar after both changes; for 14 and 5 the label shows 14:05 in
            // the formatter's style.
            String formatted = timeFormatter.format(startDate3.getTime());
            TextView startLabel = owner.startTimeTV;
            if (startLabel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startTimeTV");
                throw null;
            }
            startLabel.setText(formatted);
            return;
        }
        // End branch, taken when isStart is false; it mirrors the start branch with the end
        // fields.
        Calendar endDate = owner.endDate;
        if (endDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endDate");
            throw null;
        }
        endDate.set(Calendar.HOUR_OF_DAY, hour);
        Calendar endDate2 = owner.endDate;
        if (endDate2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endDate");
            throw null;
        }
        // As in the start branch, the date already in endDate is kept.
        endDate2.set(Calendar.MINUTE, minute);
        DateFormat timeFormatter = owner.timeFormatter;
        if (timeFormatter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeFormatter");
            throw null;
        }
        Calendar endDate3 = owner.endDate;
        if (endDate3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endDate");
            throw null;
        }
        String formatted2 = timeFormatter.format(endDate3.getTime());
        TextView endLabel = owner.endTimeTV;
        if (endLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endTimeTV");
            throw null;
        }
        endLabel.setText(formatted2);
    }
}
