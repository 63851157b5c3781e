// Stand-in for camera-camera2's internal TorchControl state (package-private in camera2), as CameraRunnable's
// second variant (a copy of TorchControl.enableTorch that no app code reaches) reads it.
package camera2impl;

import android.os.Looper;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;

public class TorchController {
    public boolean hasFlashUnit;
    public boolean active;
    public boolean enabled;
    public final MutableLiveData<Integer> torchState = new MutableLiveData<>(0);
    public CallbackToFutureAdapter.Completer<Void> pendingCompleter;
    public Control control;

    /** The camera control that switches the torch in the capture requests. */
    public interface Control {
        void enableTorch(boolean torch);
    }

    public static void postState(MutableLiveData<Integer> state, int value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            state.setValue(value);
        } else {
            state.postValue(value);
        }
    }
}
