// Stand-in for a camera device (CameraX's CameraInternal, which camera-camera2 would give): it opens when use
// cases are attached and, while open, writes the scene CameraStandIn holds into the image readers of its
// attached and active use cases (see StandInCameraXConfig).
package standin.camera;

import android.view.Surface;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Unlike CameraX's camera2 implementation, which opens, closes and releases the device
 * asynchronously on its own executor, every state change here happens at once on the calling
 * thread. Frames come from CameraStandIn's scene rather than from a sensor.
 */
public final class StandInCamera implements CameraInternal {
    private final String id;
    private final StandInCameraInfo info;
    private final StandInCameraControl control;
    private final LiveDataObservable<State> state = new LiveDataObservable<>();
    private final Set<UseCase> attached = new LinkedHashSet<>();
    private final Set<UseCase> active = new LinkedHashSet<>();
    private volatile boolean open;
    private boolean released;

    StandInCamera(String id, int lensFacing) {
        this.id = id;
        this.info = new StandInCameraInfo(id, lensFacing);
        this.control = new StandInCameraControl(info);
        state.postValue(State.CLOSED);
    }

    @Override
    public void open() {
        if (released || open) {
            return;
        }
        state.postValue(State.OPENING);
        open = true;
        info.postCameraState(State.OPEN);
        state.postValue(State.OPEN);
        CameraStandIn.cameraOpened(this);
    }

    @Override
    public void close() {
        if (!open) {
            return;
        }
        state.postValue(State.CLOSING);
        open = false;
        CameraStandIn.cameraClosed(this);
        info.postCameraState(State.CLOSED);
        state.postValue(State.CLOSED);
    }

    @Override
    public ListenableFuture<Void> release() {
        close();
        released = true;
        state.postValue(State.RELEASED);
        return Futures.immediateFuture(null);
    }

    @Override
    public Observable<State> getCameraState() {
        return state;
    }

    @Override
    public void attachUseCases(Collection<UseCase> useCases) {
        synchronized (this) {
            attached.addAll(useCases);
        }
        if (!useCases.isEmpty()) {
            open();
        }
    }

    @Override
    public void detachUseCases(Collection<UseCase> useCases) {
        boolean none;
        synchronized (this) {
            attached.removeAll(useCases);
            active.removeAll(useCases);
            none = attached.isEmpty();
        }
        if (none) {
            close();
        }
    }

    @Override
    public synchronized void onUseCaseActive(UseCase useCase) {
        active.add(useCase);
    }

    @Override
    public synchronized void onUseCaseInactive(UseCase useCase) {
        active.remove(useCase);
    }

    /**
     * Updates and resets (this method and the next) are ignored here, whereas the camera2
     * implementation rebuilds its capture session for them. A changed surface is still used from
     * the next frame, because deliverFrame reads the session config each time.
     */
    @Override
    public void onUseCaseUpdated(UseCase useCase) {
    }

    @Override
    public void onUseCaseReset(UseCase useCase) {
    }

    @Override
    public CameraControlInternal getCameraControlInternal() {
        return control;
    }

    @Override
    public CameraInfoInternal getCameraInfoInternal() {
        return info;
    }

    /** Writes one frame of the scene into every stand-in reader this camera streams to. */
    void deliverFrame() {
        if (!open) {
            return;
        }
        List<UseCase> streaming = new ArrayList<>();
        synchronized (this) {
            for (UseCase useCase : attached) {
                if (active.contains(useCase)) {
                    streaming.add(useCase);
                }
            }
        }
        for (UseCase useCase : streaming) {
            SessionConfig session = useCase.getSessionConfig();
            for (DeferrableSurface deferrable : session.getSurfaces()) {
                ListenableFuture<Surface> future = deferrable.getSurface();
                if (!future.isDone()) {
                    continue;
                }
                Surface surface;
                try {
                    surface = future.get();
                } catch (Exception e) {
                    continue;
                }
                StandInImageReader reader = StandInImageReader.forSurface(surface);
                if (reader != null) {
                    reader.deliver(info.currentZoomRatio());
                }
            }
        }
    }

    @Override
    public String toString() {
        return "StandInCamera" + id;
    }
}
