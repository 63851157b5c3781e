// Stand-in for the app-set SDK's RemoteCall (not served here): send the request to the client's service.
package remote;

import android.os.RemoteException;

public interface RemoteCall {
    void accept(Object client, Object source) throws RemoteException;
}
