// Stand-in for play-services-appset's fallback client (not served here): the app-set id task.
package appsetclient;

import tasks.PendingTask;

public interface Client {
    PendingTask getAppSetIdInfo();
}
