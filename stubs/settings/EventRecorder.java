// Stand-in for the measurement SDK's event recorder (enable flag, event interceptor), TaskRunner kinds 23, 24.
package settings;

import interceptors.EventHook;

public class EventRecorder {
    public EventHook eventHook;
    public Boolean measurementEnabled;

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        measurementEnabled = enabled;
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }
}
