/*
 * Builds a lookup table from ActionType ordinals to the case numbers 1 through 7 that a switch
 * over ActionType can use; every ordinal not assigned here keeps Java's default 0.
 */
package app.create.form;

import app.create.ui.ActionType;

/** Switch table for {@link ActionType}, indexed by ordinal. */
public abstract class ActionSwitchMapping {
    public static final int[] $SwitchMap$app$create$ui$ActionType;

    static {
        // Indexes up to 29 are written, so ActionType needs at least 30 constants for these stores
        // to fit.
        int[] map = new int[ActionType.values().length];
        try {
            map[8] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[27] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[29] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[20] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[22] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[21] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[23] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$create$ui$ActionType = map;
    }
}
