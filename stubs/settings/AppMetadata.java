// Stand-in for the measurement SDK's app metadata parcel (TaskRunner kind 22).
package settings;

public class AppMetadata {
}
