package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The loader runs once, when this class is first used, and its result is kept in the static field
 * value.
 */
@SuppressWarnings("unused")
public abstract class DefaultDelayLoader {

    public static final Delay value = initializeDefaultDelay();

    private static Delay initializeDefaultDelay() {
        boolean useDefault;
        String property;
        // A SecurityException while reading the property counts the same as the property being
        // unset.
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            property = null;
        }
        if (property != null) {
            useDefault = !Boolean.parseBoolean(property);
        } else {
            useDefault = true;
        }
        // Only a value that parseBoolean reads as true skips DefaultExecutor. An unset property or any
        // other text returns it.
        if (useDefault) {
            return DefaultExecutor.INSTANCE;
        }
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        Delay mainDelay = mainDispatcher instanceof Delay ? (Delay) mainDispatcher : null;
        MainCoroutineDispatcher immediate = mainDispatcher.getImmediate();
        // A main dispatcher that is no Delay also falls back to DefaultExecutor.
        if (mainDelay == null) {
            mainDelay = DefaultExecutor.INSTANCE;
        }
        return mainDelay;
    }
}
