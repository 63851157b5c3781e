/*
 * Routes clicks on a CalendarEventView's date and time controls. selector 0 opens the start date
 * picker, 1 the start time picker and 2 the end date picker; any other value opens the end time
 * picker.
 */
package app.create.form;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final int selector;
    public final CalendarEventView owner;

    public OptionClickListener(CalendarEventView owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                // true means the start date or time, false the end one.
                owner.showDatePicker(true);
                return;
            case 1:
                owner.showTimePicker(true);
                return;
            case 2:
                owner.showDatePicker(false);
                return;
        }
        owner.showTimePicker(false);
    }
}
