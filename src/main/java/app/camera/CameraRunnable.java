/*
 * Runs one of two camera jobs, chosen by variant, which the constructor used fixes. Variant 0
 * builds a preview and a frame-analysis use case for the chosen lens, binds them to the
 * CameraState's lifecycle and syncs the view's zoom bar. Any other variant switches a
 * TorchController's torch and settles a completer. The generic target, extra and flag fields hold
 * that job's inputs and are cast back in run(), so they only make sense together with the variant
 * set beside them.
 */
package app.camera;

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

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.main.ZoomSeekListener;

import app.util.UseCaseFactory;
import util.DebugLog;
import camera2impl.TorchController;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.ui.ScanCameraView;

import viewrefs.ViewRef;

public final class CameraRunnable implements Runnable {
    /**
     * 0 for the camera-binding job and 1 for the torch job; run() treats every value other than 0
     * as the torch job.
     */
    public final int variant;
    public final Object target;
    public final Object extra;
    public final boolean flag;

    /**
     * Camera job: target is the state to rebind, extra is the view reference whose zoom bar is
     * updated, and flag picks the back lens when true.
     */
    public CameraRunnable(CameraState cameraState, boolean backCamera, ViewRef viewRef) {
        this.variant = 0;
        this.target = cameraState;
        this.flag = backCamera;
        this.extra = viewRef;
    }

    /**
     * Torch job: completer may be null, and each branch checks it before failing or storing it.
     */
    public CameraRunnable(TorchController torchController, CallbackToFutureAdapter.Completer<Void> completer, boolean enable) {
        this.variant = 1;
        this.target = torchController;
        this.extra = completer;
        this.flag = enable;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                CameraState cameraState = (CameraState) this.target;
                // CameraX lens-facing value, 1 for back and 0 for front; it is also stored as
                // cameraState.backCamera below.
                int lensFacing = this.flag ? 1 : 0;
                ViewRef viewRef = (ViewRef) this.extra;
                cameraState.getClass();
                try {
                    Preview preview = cameraState.cameraConfig.buildPreview(new Preview.Builder());
                    cameraState.backCamera = lensFacing != 0;
                    UseCaseFactory factory = cameraState.cameraConfig;
                    CameraSelector.Builder selectorBuilder = new CameraSelector.Builder();
                    boolean lensFacingValid = true;
                    if (lensFacing == -1) {
                        lensFacingValid = false;
                    }
                    Preconditions.checkState(lensFacingValid, "The specified lens facing is invalid.");
                    selectorBuilder.requireLensFacing(lensFacing);
                    CameraSelector selector = factory.buildSelector(selectorBuilder);
                    preview.setSurfaceProvider(cameraState.previewView.getSurfaceProvider());
                    UseCaseFactory factory2 = cameraState.cameraConfig;
                    ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
                    builder.setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888);
                    // With KEEP_ONLY_LATEST, frames that arrive while the analyzer is busy are
                    // dropped except the newest, so analysis never builds a backlog.
                    builder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
                    ImageAnalysis analysis = factory2.buildAnalysis(builder);
                    FrameAnalyzer analyzer = new FrameAnalyzer(10, cameraState);
                    // Each bind gets its own single analysis thread. The thread from the previous
                    // bind is shut down below before this one replaces it in the state.
                    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
                    analysis.setAnalyzer(singleThreadExecutor, analyzer);
                    // A camera bound by an earlier run is unbound first, which releases its
                    // preview and analysis before the new pair is bound. get() blocks until the
                    // provider future completes.
                    if (cameraState.boundCamera != null) {
                        ProcessCameraProvider cameraProvider = cameraState.cameraProviderFuture.get();
                        cameraProvider.getClass();
                        cameraProvider.unbindAll();
                    }
                    if (cameraState.analysisExecutor != null) {
                        cameraState.analysisExecutor.shutdown();
                    }
                    cameraState.analysisExecutor = singleThreadExecutor;
                    // The use cases start and stop with lifecycleOwner. The returned Camera is
                    // what the touch and pinch listeners read through boundCamera.
                    cameraState.boundCamera = cameraState.cameraProviderFuture.get().bindToLifecycle(cameraState.lifecycleOwner, selector, preview, analysis);
                    ProgressBar progressBar = ((ScanCameraView) viewRef.view).zoomSeekBar;
                    if (progressBar != null) {
                        CameraState cameraState2 = ((ScanCameraView) viewRef.view).cameraController;
                        Intrinsics.checkNotNull(cameraState2);
                        // The bar uses a 0..100 scale: a linear zoom of 0.35 sets progress 35,
                        // with the cast dropping any fraction.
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
                boolean enable = this.flag;
                // Without a flash unit the completer fails and the torch state is left as it was.
                if (!controller.hasFlashUnit) {
                    if (completer != null) {
                        completer.setException(new IllegalStateException("No flash unit"));
                        return;
                    }
                    return;
                }
                MutableLiveData<Integer> torchState = controller.torchState;
                // On an inactive camera the torch state is posted as 0, the same value used for
                // off, and the request is cancelled rather than kept.
                if (!controller.active) {
                    TorchController.postState(torchState, 0);
                    if (completer != null) {
                        completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
                        return;
                    }
                    return;
                } else {
                    controller.enabled = enable;
                    controller.control.enableTorch(enable);
                    TorchController.postState(torchState, enable ? 1 : 0);
                    // At most one request stays pending. An earlier completer is failed with a
                    // cancel before the new one is stored, so its caller learns it was overtaken.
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
