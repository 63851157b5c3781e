package app.util;

import android.util.DisplayMetrics;

import util.AppContextHolder;

/**
 * The screen size in pixels, measured on first use (0 until then).
 */
public final class NotchHelper {
    public static int screenWidth;
    public static int screenHeight;

    private NotchHelper() {
    }

    public static void initScreenSize() {
        DisplayMetrics metrics = AppContextHolder.getContext().getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
