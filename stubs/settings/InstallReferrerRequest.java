// Stand-in for the measurement SDK's install-referrer request (source core, package name), TaskRunner kind 21.
package settings;

public class InstallReferrerRequest {
    public Source source;
    public String packageName;

    public static final class Source {
        public MeasurementCore core;
    }
}
