package app.camera;

import android.content.Context;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.g0_2;

import hosts.LifecycleHost;

import app.util.UseCaseFactory;

import binding.CameraBinding;

import callbacks.ViewCallback;

import futures.PendingResult;

import scan.ScanCallback;
import scan.ScanListener;

import viewrefs.ViewRef;

/**
 * Holds the camera state and callbacks used while scanning.
 */
public final class CameraState {
    public Context context;
    public UseCaseFactory cameraSelector;
    public PreviewView previewView;
    public LifecycleHost provider;
    public g0_2 lifecycleOwner;

    // Camera binding
    public PendingResult cameraHolder;
    public CameraBinding boundCamera;
    public boolean torchPending;

    // Tap tracking
    public boolean tapPending;
    public float downX, downY;
    public long lastTapTime;


    // Results/state
    public volatile boolean processing;
    public volatile boolean running;
    public ViewCallback viewCallback;
    public ViewRef scanTarget;
    public ViewRef pendingTarget;
    public ScanCallback scanCallback;
    public ScanListener scanListener;
}
