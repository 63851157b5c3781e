package appset;

import com.google.android.gms.tasks.Task;

/**
 * Single source of the app set ID, returned as a Task.
 */
public interface AppSetIdClient {
    Task getAppSetIdInfo();
}
