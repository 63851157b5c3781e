// Stand-in for the app-set SDK's remote call (not served here): send the request to the client's service.
package remote;

import android.os.RemoteException;

public interface RemoteInvoker {
    void writeToParcel(Object client, Object source) throws RemoteException;
}
