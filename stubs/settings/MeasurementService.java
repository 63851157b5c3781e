// Stand-in for the measurement SDK's remote service interface (setCurrentScreen), TaskRunner kind 25.
package settings;

import android.os.RemoteException;

public interface MeasurementService {
    void setCurrentScreen(long id, String name, String className, String packageName) throws RemoteException;
}
