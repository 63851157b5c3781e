// Stand-in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback (profileinstaller is not on
// the class path), as NativeAdHolder's copy of DeviceProfileWriter calls it: onDiagnosticReceived() reports a
// diagnostic.
package profileinstaller;

public interface DiagnosticsCallback {
    void onDiagnosticReceived();
}
