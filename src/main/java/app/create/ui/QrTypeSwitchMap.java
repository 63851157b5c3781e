package app.create.ui;

import app.barcode.BarCodeType;

/**
 * Tables from enum ordinal to a 1-based case number. Ordinals that are never set read 0, meaning
 * no case.
 */
public abstract class QrTypeSwitchMap {
    public static final int[] $SwitchMap$app$create$ui$ActionType;

    static {
        // ActionType needs at least 32 constants and BarCodeType at least 12. Otherwise the fixed
        // indices throw ArrayIndexOutOfBoundsException, which the NoSuchFieldError handlers do not
        // catch, and class initialization fails.
        int[] actionTypeMap = new int[ActionType.values().length];
        try {
            actionTypeMap[20] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeMap[21] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeMap[22] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeMap[23] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeMap[24] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeMap[25] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeMap[26] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeMap[27] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeMap[28] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeMap[29] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeMap[30] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeMap[31] = 12;
        } catch (NoSuchFieldError e) {}
        // The BarCodeType table (ordinal 11 = CALENDAR_EVENT); nothing reads it.
        int[] barCodeTypeMap = new int[BarCodeType.values().length];
        try {
            barCodeTypeMap[11] = 1;
        } catch (NoSuchFieldError e) {}
        // The field is given the ActionType table: ordinals 20-31 (the barcodes) map to cases 1-12.
        $SwitchMap$app$create$ui$ActionType = actionTypeMap;
    }
}
