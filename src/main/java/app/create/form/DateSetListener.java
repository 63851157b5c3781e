/*
 * Copies a date picked in a DatePickerDialog into a CalendarEventView. isStart chooses between the
 * view's startDate with startDateTV and its endDate with endDateTV. The chosen Calendar is changed
 * in place, formatted with the view's shared dateFormatter, and the result is shown in the
 * matching label. Every one of those view fields must already be set, or the call throws
 * UninitializedPropertyAccessException.
 */
package app.create.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * true targets startDate and startDateTV; false targets endDate and endDateTV.
     */
    public final boolean isStart;
    public final CalendarEventView owner;

    public DateSetListener(boolean isStart, CalendarEventView owner) {
        this.isStart = isStart;
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (isStart) {
            Calendar startDate = owner.startDate;
            if (startDate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startDate");
                throw null;
            }
            // set(year, month, day) changes only those three fields, so an hour and minute set
            // earlier through TimeSetListener are kept. month is zero-based as DatePicker reports
            // it, for example 0 for January.
            startDate.set(year, month, dayOfMonth);
            DateFormat dateFormatter = owner.dateFormatter;
            if (dateFormatter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
                throw null;
            }
            // Same Calendar object as just changed, so the text shows the newly set date.
            Calendar startDate2 = owner.startDate;
            if (startDate2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startDate");
                throw null;
            }
            String formatted = dateFormatter.format(startDate2.getTime());
            TextView startLabel = owner.startDateTV;
            if (startLabel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("startDateTV");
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
        // As with the start date, the time of day already in endDate is left unchanged.
        endDate.set(year, month, dayOfMonth);
        DateFormat dateFormatter = owner.dateFormatter;
        if (dateFormatter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
            throw null;
        }
        Calendar endDate2 = owner.endDate;
        if (endDate2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endDate");
            throw null;
        }
        String formatted2 = dateFormatter.format(endDate2.getTime());
        TextView endLabel = owner.endDateTV;
        if (endLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endDateTV");
            throw null;
        }
        endLabel.setText(formatted2);
    }
}
