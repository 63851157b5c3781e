// Stand-in for R8-outlined helpers merged into ML Kit's bundled barcode package (owned by core, see
// REGISTRY.md): E(int, int) is the app's toast of a string resource through the application context;
// w(Object) builds the exception the reduced encoders throw; y(int, String), z(String, String) and
// B(String, Object, String) are outlined string concatenations; r(View, int) is androidx.fragment's
// package-private SpecialEffectsController.Operation.State.applyState (app.tasks.TaskRunner kind 11).
// a, o, g, q, p, e and n are CameraX's internal ReadableConfig default methods (each reads the config that
// getConfig returns); b(owner, listener) is an unidentified CameraX helper of a reader callback (no effect).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import android.widget.Toast;

import java.util.Set;

import callbacks.ResultCallbackListener;
import config.Option;
import config.ReadableConfig;
import config.OptionPriority;

import util.AppContextHolder;

public final class w1_2 {
    /** Shows the string resId as a toast through the application context. */
    public static void E(int resId, int duration) {
        Toast.makeText(AppContextHolder.getContext(), resId, duration).show();
    }

    public static RuntimeException w(Object obj) {
        return new RuntimeException(String.valueOf(obj));
    }

    public static String y(int value, String text) {
        return text + value;
    }

    public static String z(String text, String value) {
        return text + value;
    }

    public static String B(String text, Object value, String text2) {
        return text + value + text2;
    }

    // the state as its ordinal: 0 REMOVED (the view leaves its parent), 1 VISIBLE, 2 GONE, 3 INVISIBLE
    public static void r(android.view.View view, int state) {
        switch (state) {
            case 0:
                android.view.ViewParent parent = view.getParent();
                if (parent instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) parent).removeView(view);
                }
                return;
            case 1:
                view.setVisibility(android.view.View.VISIBLE);
                return;
            case 2:
                view.setVisibility(android.view.View.GONE);
                return;
            default:
                view.setVisibility(android.view.View.INVISIBLE);
        }
    }

    public static boolean a(ReadableConfig config, Option key) {
        return config.getConfig().containsOption(key);
    }

    public static Object o(ReadableConfig config, Option key) {
        return config.getConfig().retrieveOption(key);
    }

    public static Set g(ReadableConfig config, Option key) {
        return config.getConfig().getPriorities(key);
    }

    public static Object q(ReadableConfig config, Option key, OptionPriority requirement) {
        return config.getConfig().retrieveOptionWithPriority(key, requirement);
    }

    public static Object p(ReadableConfig config, Option key, Object value) {
        return config.getConfig().retrieveOption(key, value);
    }

    public static OptionPriority e(ReadableConfig config, Option key) {
        return config.getConfig().getOptionPriority(key);
    }

    public static Set n(ReadableConfig config) {
        return config.getConfig().listOptions();
    }

    public static void b(Object owner, ResultCallbackListener listener) {
    }
}
