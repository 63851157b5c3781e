package app.camera;

import android.content.Context;

import androidx.camera.view.PreviewView;
import androidx.camera.core.Camera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.util.UseCaseFactory;

import callbacks.ViewCallback;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

import scan.ScanCallback;
import scan.ScanListener;

import viewrefs.ViewRef;

/**
 * Holds the camera state and callbacks used while scanning.
 */
public final class CameraState {
    public Context context;
    public UseCaseFactory cameraConfig;
    public PreviewView previewView;
    public LifecycleOwner lifecycleOwner;
    public MutableLiveData<ScanFrame> stateData;

    // Camera binding
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public Camera boundCamera;
    public boolean backCamera;
    // The thread the bound analysis runs on; shut down when the camera is bound again.
    public ExecutorService analysisExecutor;

    // Tap tracking
    public boolean tapPending;
    public float downX, downY;
    public long downTime;


    // Results/state
    public volatile boolean processing;
    public volatile boolean running;
    public ViewCallback viewCallback;
    public ViewRef scanTarget;
    public ViewRef pendingTarget;
    public ScanCallback scanCallback;
    public ScanListener scanListener;
}
