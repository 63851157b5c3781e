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

    /** Reads the screen size from the app's display metrics. */
    public static void measureScreen() {
        DisplayMetrics metrics = AppContextHolder.getContext().getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
