// Stand-in for the ads SDK's AIDL interface that BinderProxy is the proxy of (ads SDK not served here).
package app.binder;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
