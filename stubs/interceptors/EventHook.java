// Stand-in for the measurement SDK's event interceptor (TaskRunner kind 24).
package interceptors;

public interface EventHook {
}
