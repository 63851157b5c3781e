// Stand-in for androidx.profileinstaller's ProfileVersion (package-private there; profileinstaller is not on
// the class path): the profile format versions NativeAdHolder's copy of DeviceProfileWriter picks by SDK.
package y2;

public final class c_2 {
    /** V015_S */
    public static final byte[] d = {'0', '1', '5', '\0'};
    /** V010_P */
    public static final byte[] e = {'0', '1', '0', '\0'};
    /** V009_O_MR1 */
    public static final byte[] f = {'0', '0', '9', '\0'};
    /** V005_O */
    public static final byte[] g = {'0', '0', '5', '\0'};
    /** V001_N */
    public static final byte[] h = {'0', '0', '1', '\0'};

    private c_2() {
    }
}
