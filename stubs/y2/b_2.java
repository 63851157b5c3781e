// Stand-in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback (profileinstaller is not on
// the class path), as NativeAdHolder's copy of DeviceProfileWriter calls it: e() reports a diagnostic.
package y2;

public interface b_2 {
    void e();
}
