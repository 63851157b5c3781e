// Stand-in for the measurement SDK's flags used by the service retry (TaskRunner kind 27): retry off,
// delay 5000 ms.
package settings;

public final class MeasurementFlags {
    public static final Flag SERVICE_RETRY = new Flag(Boolean.FALSE);
    public static final Flag SERVICE_RETRY_DELAY = new Flag(5000L);

    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object get(Object unused) {
            return value;
        }
    }
}
