package app.camera;

import android.os.Trace;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;
import androidx.lifecycle.MutableLiveData;

import cameracore.CallbackAdapter;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.main.ZoomSeekListener;
import app.libversion.ObjectDelegate;

import app.util.UseCaseFactory;
import util.DebugLog;
import camera2impl.TorchController;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.ui.ScanCameraView;

import viewrefs.ViewRef;

public final class CameraRunnable implements Runnable {
    public final int variant;
    public final Object target;
    public final Object extra;
    public final boolean flag;

    public CameraRunnable(CameraState cameraState, boolean z, ViewRef viewRef) {
        this.variant = 0;
        this.target = cameraState;
        this.flag = z;
        this.extra = viewRef;
    }

    public CameraRunnable(TorchController torchController, CallbackToFutureAdapter.Completer<Void> completer, boolean z) {
        this.variant = 1;
        this.target = torchController;
        this.extra = completer;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                CameraState cameraState = (CameraState) this.target;
                int i = this.flag ? 1 : 0;
                ViewRef viewRef = (ViewRef) this.extra;
                cameraState.getClass();
                try {
                    Preview preview = cameraState.cameraSelector.buildPreview(new Preview.Builder());
                    cameraState.torchPending = i != 0;
                    UseCaseFactory factory = cameraState.cameraSelector;
                    CameraSelector.Builder selectorBuilder = new CameraSelector.Builder();
                    boolean z = true;
                    if (i == -1) {
                        z = false;
                    }
                    Preconditions.checkState(z, "The specified lens facing is invalid.");
                    selectorBuilder.requireLensFacing(i);
                    CameraSelector selector = factory.buildSelector(selectorBuilder);
                    preview.setSurfaceProvider(cameraState.previewView.getSurfaceProvider());
                    UseCaseFactory factory2 = cameraState.cameraSelector;
                    ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
                    Integer num = 1;
                    builder.setOutputImageFormat(num);
                    Integer num2 = 0;
                    builder.setBackpressureStrategy(num2);
                    ImageAnalysis analysis = factory2.buildAnalysis(builder);
                    CallbackAdapter callback = new CallbackAdapter(10, cameraState);
                    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
                    analysis.setAnalyzer(singleThreadExecutor, callback);
                    if (cameraState.boundCamera != null) {
                        ProcessCameraProvider binder = cameraState.cameraHolder.get();
                        binder.getClass();
                        binder.unbindAll();
                    }
                    if (cameraState.analysisExecutor != null) {
                        cameraState.analysisExecutor.shutdown();
                    }
                    cameraState.analysisExecutor = singleThreadExecutor;
                    cameraState.boundCamera = cameraState.cameraHolder.get().bindToLifecycle(cameraState.lifecycleOwner, selector, preview, analysis);
                    ProgressBar progressBar = ((ScanCameraView) viewRef.view).zoomSeekBar;
                    if (progressBar != null) {
                        CameraState cameraState2 = ((ScanCameraView) viewRef.view).cameraController;
                        Intrinsics.checkNotNull(cameraState2);
                        progressBar.setProgress((int) (cameraState2.boundCamera.getCameraInfo().getZoomState().getValue().getLinearZoom() * 100));
                        // The bar follows every later zoom change (pinch, buttons, bar) of this camera.
                        cameraState2.boundCamera.getCameraInfo().getZoomState().observe(cameraState.lifecycleOwner, new ZoomSeekListener((ScanCameraView) viewRef.view));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    if (DebugLog.enabled) {
                        Log.e(DebugLog.tag(), Log.getStackTraceString(e));
                        return;
                    }
                    return;
                }
            default:
                TorchController controller = (TorchController) this.target;
                CallbackToFutureAdapter.Completer<Void> completer = (CallbackToFutureAdapter.Completer<Void>) this.extra;
                boolean z2 = this.flag;
                if (!controller.hasFlashUnit) {
                    if (completer != null) {
                        completer.setException(new IllegalStateException("No flash unit"));
                        return;
                    }
                    return;
                }
                MutableLiveData<Integer> torchState = controller.torchState;
                if (!controller.active) {
                    TorchController.postState(torchState, 0);
                    if (completer != null) {
                        completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
                        return;
                    }
                    return;
                } else {
                    controller.enabled = z2;
                    controller.control.enableTorch(z2);
                    TorchController.postState(torchState, z2 ? 1 : 0);
                    CallbackToFutureAdapter.Completer<Void> previous = controller.pendingCompleter;
                    if (previous != null) {
                        previous.setException(new CameraControl.OperationCanceledException("There is a new enableTorch being set"));
                    }
                    controller.pendingCompleter = completer;
                    return;
                }
        }
    }
}
