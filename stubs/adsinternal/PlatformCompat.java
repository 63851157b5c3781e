// Stand-in for the ads SDK's platform helper: whether cleartext traffic is permitted.
package adsinternal;

import android.security.NetworkSecurityPolicy;

public final class PlatformCompat {
    public static boolean isCleartextTrafficPermitted(NetworkSecurityPolicy policy) {
        return policy.isCleartextTrafficPermitted();
    }
}
