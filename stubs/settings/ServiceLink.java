// Stand-in for the measurement SDK's service connection (service, host core, retry executor), TaskRunner
// kinds 22, 25-27; plain: calls run at once, nothing connects.
package settings;

import android.content.ComponentName;

import java.util.concurrent.ScheduledExecutorService;

public class ServiceLink {
    public MeasurementService service;
    public Object host;
    public ScheduledExecutorService retryExecutor;

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public AppMetadata buildAppMetadata(boolean withConsent) {
        return new AppMetadata();
    }

    public void runWhenConnected(Runnable call) {
        call.run();
    }

    public void onServiceActivity() {
    }

    public void reconnect() {
    }

    public static void onDisconnected(ServiceLink link, ComponentName name) {
        link.service = null;
    }
}
