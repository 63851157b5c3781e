// Stand-in for the AIDL interface ICustomTabsCallback as app.customtabs.CustomTabsCallbackStub uses it
// (its descriptor; the copy dispatches every call in onTransact itself).
package aidl;

import android.os.IInterface;
import android.support.customtabs.ICustomTabsCallback;

public interface TabsCallbackInterface extends IInterface {
    String DESCRIPTOR = ICustomTabsCallback.DESCRIPTOR;
}
