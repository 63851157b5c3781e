/*
 * Handles check changes for three kinds of target, chosen by the kind given at construction: kind
 * 0 forwards to a chip's own listener, kind 1 sets a calendar event's all-day flag, and any other
 * kind stores a scanner setting and logs an analytics event. The target is stored as Object and
 * cast in the matching branch, so kind and target type must agree or the cast throws
 * ClassCastException.
 */
package app.chip;

import prefs.PrefsWrapper;

import android.widget.CompoundButton;

import app.create.form.CalendarEventView;
import app.util.AppPrefs;
import app.util.Analytics;

import com.google.android.material.chip.Chip;

import kotlin.jvm.internal.Intrinsics;

import app.settings.SettingItem;

import scannerapp.barcodescanner.qrscanner.model.QRCodeData;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged; only 0 and 1 are special, and every other value
     * takes the settings branch.
     */
    public final int kind;
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Object target = this.target;
        switch (this.kind) {
            // Forwards the change to Chip's private onCheckedChangeListenerInternal; does nothing when
            // that is null. The served Chip does not expose it, so it is taken as null.
            case 0:
                Chip chip = (Chip) target;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
            case 1:
                // Throws if the button is null, even though this branch never otherwise reads it.
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // A calendar view whose event was never assigned throws an uninitialized-property
                // exception instead of ignoring the change.
                QRCodeData.CalenderEvent calendarEvent = ((CalendarEventView) target).calendarEvent;
                if (calendarEvent != null) {
                    calendarEvent.setAllDay(isChecked);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("calendarEvent");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // Ordinal 0 writes beep, 1 writes vibrate and 2 writes auto_copy; any other
                // ordinal returns without writing or logging. For example, ordinal 1 with
                // isChecked true stores vibrate=true and logs setting_vib_click with name "true".
                int ordinal = ((SettingItem) target).type.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            // Preferences must be set up before any toggle; if they are not, this
                            // throws before anything is stored or logged.
                            PrefsWrapper preferences = AppPrefs.prefs;
                            if (preferences == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mSharedPref");
                                throw null;
                            }
                            preferences.putBoolean("auto_copy", isChecked);
                            // The logged value is "true" or "false", the new state after the
                            // change.
                            String checkedText = String.valueOf(isChecked);
                            Analytics.logEvent("setting_auto_copy_click", MapsKt.mapOf(new Pair("name", checkedText)));
                            return;
                        }
                        return;
                    }
                    PrefsWrapper preferences = AppPrefs.prefs;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSharedPref");
                        throw null;
                    }
                    preferences.putBoolean("vibrate", isChecked);
                    String checkedText = String.valueOf(isChecked);
                    Analytics.logEvent("setting_vib_click", MapsKt.mapOf(new Pair("name", checkedText)));
                    return;
                }
                PrefsWrapper preferences = AppPrefs.prefs;
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSharedPref");
                    throw null;
                }
                preferences.putBoolean("beep", isChecked);
                String checkedText = String.valueOf(isChecked);
                Analytics.logEvent("setting_beep_click", MapsKt.mapOf(new Pair("name", checkedText)));
                return;
        }
    }
}
