package app.camera;

import android.os.Trace;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.lifecycle.g0_2;

import cameracore.CallbackAdapter;
import cameracore.PreviewUseCase;
import cameracore.AnalysisUseCase;
import cameracore.CameraOperationException;
import cameracore.LensSelector;
import cameracore.Strings;

import cameraconfig.AnalysisOptions;
import cameraconfig.ConfigOption;
import cameraconfig.LensFilter;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.libversion.ObjectDelegate;

import app.util.Threads;
import app.util.Checks;
import app.util.UseCaseFactory;
import util.DebugLog;
import app.util.TraceNames;

import binding.CameraBinder;

import builders.UseCaseBuilder;

import camera2impl.TorchController;

import completion.ResultCompleter;

import hc.h_2;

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

    public CameraRunnable(TorchController torchController, ResultCompleter completer, boolean z) {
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
                    PreviewUseCase preview = cameraState.cameraSelector.buildPreview(new UseCaseBuilder(2));
                    cameraState.torchPending = i != 0;
                    UseCaseFactory factory = cameraState.cameraSelector;
                    ObjectDelegate objectDelegate = new ObjectDelegate(4);
                    boolean z = true;
                    if (i == -1) {
                        z = false;
                    }
                    Checks.require("The specified lens facing is invalid.", z);
                    ((LinkedHashSet) objectDelegate.delegate).add(new LensFilter(i));
                    LensSelector selector = factory.buildSelector(objectDelegate);
                    preview.setSurfaceProvider(cameraState.previewView.getSurfaceProvider());
                    UseCaseFactory factory2 = cameraState.cameraSelector;
                    UseCaseBuilder builder = new UseCaseBuilder(1);
                    ConfigOption option = AnalysisOptions.outputOption;
                    Integer num = 1;
                    builder.options.put(option, num);
                    Integer num2 = 0;
                    builder.options.put(AnalysisOptions.strategyOption, num2);
                    AnalysisUseCase analysis = factory2.buildAnalysis(builder);
                    CallbackAdapter callback = new CallbackAdapter(10, cameraState);
                    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
                    synchronized (analysis.lock) {
                        analysis.analyzerSlot.set(singleThreadExecutor, new CallbackAdapter(0, callback));
                        if (analysis.analyzer == null) {
                            analysis.attach();
                        }
                        analysis.analyzer = callback;
                    }
                    if (cameraState.boundCamera != null) {
                        CameraBinder binder = (CameraBinder) cameraState.cameraHolder.get();
                        binder.getClass();
                        Trace.beginSection(TraceNames.label("CX:unbindAll"));
                        try {
                            Threads.checkMainThread();
                            CameraBinder.resetState(binder, 0);
                            binder.registry.clear();
                        } finally {
                            Trace.endSection();
                        }
                    }
                    cameraState.boundCamera = ((CameraBinder) cameraState.cameraHolder.get()).bind(cameraState.provider, selector, preview, analysis);
                    ProgressBar progressBar = ((ScanCameraView) viewRef.view).zoomSeekBar;
                    if (progressBar != null) {
                        CameraState cameraState2 = ((ScanCameraView) viewRef.view).cameraController;
                        h_2.b(cameraState2);
                        progressBar.setProgress((int) (((Strings) cameraState2.boundCamera.adapter.info.source.zoomState().current()).linearZoom() * 100));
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
                ResultCompleter completer = (ResultCompleter) this.extra;
                boolean z2 = this.flag;
                if (!controller.hasFlashUnit) {
                    if (completer != null) {
                        completer.fail(new IllegalStateException("No flash unit"));
                        return;
                    }
                    return;
                }
                g0_2 torchState = controller.torchState;
                if (!controller.active) {
                    TorchController.postState(torchState, 0);
                    if (completer != null) {
                        completer.fail(new CameraOperationException("Camera is not active."));
                        return;
                    }
                    return;
                } else {
                    controller.enabled = z2;
                    controller.control.enableTorch(z2);
                    TorchController.postState(torchState, z2 ? 1 : 0);
                    ResultCompleter previous = controller.pendingCompleter;
                    if (previous != null) {
                        previous.fail(new CameraOperationException("There is a new enableTorch being set"));
                    }
                    controller.pendingCompleter = completer;
                    return;
                }
        }
    }
}
