package coroutines;

import coroutines.a0_2;
import coroutines.d0_2;
import coroutines.x_2;

/**
 * The loader runs once, when this class is first used, and its result is kept in the static field
 * main.
 */
@SuppressWarnings("unused")
public abstract class MainDispatcherLoader {

    public static final a0_2 main = loadMainDispatcher();

    private static a0_2 loadMainDispatcher() {
        int loaded = uc.v_2.a;
        boolean useDefault;
        String str;
        // A SecurityException while reading the property counts the same as the property being
        // unset.
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            str = null;
        }
        if (str != null) {
            useDefault = !Boolean.parseBoolean(str);
        } else {
            useDefault = true;
        }
        // Only a value that parseBoolean reads as true skips x_2.m0. An unset property or any
        // other text returns it.
        if (useDefault) {
            return x_2.m0;
        }
        wc.d_2 scheduler = d0_2.a;
        qc.c_2 mainDispatcher = uc.o_2.a;
        a0_2 dispatcher = mainDispatcher;
        qc.c_2 immediate = mainDispatcher.h0;
        // A null main dispatcher also falls back to x_2.m0.
        if (dispatcher == null) {
            dispatcher = x_2.m0;
        }
        return dispatcher;
    }
}
