package coroutines;

import coroutines.x_2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The loader runs once, when this class is first used, and its result is kept in the static field
 * main.
 */
@SuppressWarnings("unused")
public abstract class MainDispatcherLoader {

    public static final Delay main = loadMainDispatcher();

    private static Delay loadMainDispatcher() {
        int loaded = Runtime.getRuntime().availableProcessors();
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
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        Delay dispatcher = mainDispatcher instanceof Delay ? (Delay) mainDispatcher : null;
        MainCoroutineDispatcher immediate = mainDispatcher.getImmediate();
        // A main dispatcher that is no Delay also falls back to x_2.m0.
        if (dispatcher == null) {
            dispatcher = x_2.m0;
        }
        return dispatcher;
    }
}
