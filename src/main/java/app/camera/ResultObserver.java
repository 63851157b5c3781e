/*
 * LiveData observer whose job depends on variant. Variant 0 hands each non-null ScanFrame from a
 * CameraState to its scan and view callbacks. On a null value it marks the view's camera not
 * running and starts ResumeCameraCoroutine. Any other variant forwards the value to a
 * ValueReceiver. target must have the type its variant casts to.
 */
package app.camera;

import androidx.lifecycle.Observer;

import app.main.ResumeCameraCoroutine;

import callbacks.ViewCallback;

import camera2impl.ValueReceiver;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import scan.ScanCallback;

import scannerapp.barcodescanner.qrscanner.ui.ScanCameraView;

public final class ResultObserver implements Observer<Object> {
    public final int variant;
    public final Object target;

    public ResultObserver(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                CameraState cameraState = (CameraState) this.target;
                ScanFrame scanFrame = (ScanFrame) obj;
                if (scanFrame != null) {
                    // The lock on the state and the processing flag let only one frame through at
                    // a time, and only while running is set. Frames that arrive at any other time
                    // are dropped, not queued.
                    synchronized (cameraState) {
                        if (!cameraState.processing && cameraState.running) {
                            cameraState.processing = true;
                            ScanCallback scanCallback = cameraState.scanCallback;
                            if (scanCallback != null) {
                                scanCallback.onScan();
                            }
                            ViewCallback viewCallback = cameraState.viewCallback;
                            if (viewCallback != null) {
                                viewCallback.onFrame(scanFrame);
                            }
                            cameraState.processing = false;
                        }
                    }
                    return;
                }
                // For a null value, the view's own cameraController is marked not running and the
                // coroutine is launched on the main dispatcher in GlobalScope. With no
                // viewCallback, nothing happens.
                ViewCallback callback = cameraState.viewCallback;
                if (callback != null) {
                    CameraState cameraState2 = ((ScanCameraView) callback.view).cameraController;
                    if (cameraState2 != null) {
                        cameraState2.running = false;
                    }
                    GlobalScope scope = GlobalScope.INSTANCE;
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ResumeCameraCoroutine((ScanCameraView) callback.view, null));
                    return;
                }
                return;
            default:
                ((ValueReceiver) this.target).receive(obj);
                return;
        }
    }
}
