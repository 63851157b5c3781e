package app.camera;

import androidx.lifecycle.h0_2;

import app.history.ResumeCameraCoroutine;

import callbacks.ViewCallback;

import camera2impl.ValueReceiver;

import coroutines.DispatcherHolder;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;

import scan.ScanCallback;

import scannerapp.barcodescanner.qrscanner.ui.ScanCameraView;

import scheduling.WorkerDispatcher;

import uithread.UiDispatcher;

public final class ResultObserver implements h0_2 {
    public final int variant;
    public final Object target;

    public ResultObserver(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void a(Object obj) {
        switch (this.variant) {
            case 0:
                CameraState cameraState = (CameraState) this.target;
                ScanFrame scanFrame = (ScanFrame) obj;
                if (scanFrame != null) {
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
                ViewCallback callback = cameraState.viewCallback;
                if (callback != null) {
                    CameraState cameraState2 = ((ScanCameraView) callback.view).cameraController;
                    if (cameraState2 != null) {
                        cameraState2.running = false;
                    }
                    CoroutineDispatchers coroutineDispatchers = CoroutineDispatchers.instance;
                    WorkerDispatcher dispatcher = DispatcherHolder.dispatcher;
                    CoroutineLauncher.launch(coroutineDispatchers, UiDispatcher.dispatcher, new ResumeCameraCoroutine((ScanCameraView) callback.view, null), 2);
                    return;
                }
                return;
            default:
                ((ValueReceiver) this.target).receive(obj);
                return;
        }
    }
}
