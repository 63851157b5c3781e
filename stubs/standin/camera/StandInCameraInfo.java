// Stand-in for a camera device's information (CameraX's CameraInfoInternal, which camera-camera2 would give):
// lens facing, sensor rotation 0, the sizes it streams, a flash unit on the back camera, zoom 1x-8x, torch and
// camera state, and focus metering support. Its LiveData follow what StandInCameraControl does.
package standin.camera;

import android.graphics.Rect;
import android.os.Looper;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.TorchState;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.Timebase;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class StandInCameraInfo implements CameraInfoInternal {
    static final float MIN_ZOOM = 1f;
    static final float MAX_ZOOM = 8f;

    private final String id;
    private final int lensFacing;
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new Zoom(MIN_ZOOM));
    private final MutableLiveData<CameraState> cameraState =
            new MutableLiveData<>(CameraState.create(CameraState.Type.CLOSED));
    private volatile float zoomRatio = MIN_ZOOM;
    volatile int exposureIndex;

    StandInCameraInfo(String id, int lensFacing) {
        this.id = id;
        this.lensFacing = lensFacing;
    }

    static <T> void publish(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    float currentZoomRatio() {
        return zoomRatio;
    }

    void setZoom(float ratio) {
        zoomRatio = ratio;
        publish(zoomState, new Zoom(ratio));
    }

    void setTorch(boolean on) {
        publish(torchState, on ? TorchState.ON : TorchState.OFF);
    }

    void postCameraState(CameraInternal.State state) {
        CameraState.Type type;
        switch (state) {
            case OPENING:
                type = CameraState.Type.OPENING;
                break;
            case OPEN:
                type = CameraState.Type.OPEN;
                break;
            case CLOSING:
                type = CameraState.Type.CLOSING;
                break;
            default:
                type = CameraState.Type.CLOSED;
                break;
        }
        publish(cameraState, CameraState.create(type));
    }

    /** CameraX's linear zoom: linear in 1/ratio between the minimum and the maximum ratio. */
    static float linearOf(float ratio) {
        return (1f / ratio - 1f / MIN_ZOOM) / (1f / MAX_ZOOM - 1f / MIN_ZOOM);
    }

    static float ratioOf(float linear) {
        return 1f / (1f / MIN_ZOOM + linear * (1f / MAX_ZOOM - 1f / MIN_ZOOM));
    }

    static final class Zoom implements ZoomState {
        private final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public float getZoomRatio() {
            return ratio;
        }

        @Override
        public float getMaxZoomRatio() {
            return MAX_ZOOM;
        }

        @Override
        public float getMinZoomRatio() {
            return MIN_ZOOM;
        }

        @Override
        public float getLinearZoom() {
            return linearOf(ratio);
        }
    }

    @Override
    public String getCameraId() {
        return id;
    }

    @Override
    public int getLensFacing() {
        return lensFacing;
    }

    @Override
    public Object getCameraCharacteristics() {
        // This stub returns null. Camera2 returns the device's CameraCharacteristics here, so code
        // that reads characteristics through this method gets nothing.
        return null;
    }

    @Override
    public Object getPhysicalCameraCharacteristics(String physicalCameraId) {
        return null;
    }

    /**
     * This stub drops the callback, so it never receives capture results. Camera2 keeps it and
     * calls it for the session's captures.
     */
    @Override
    public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) {
    }

    @Override
    public void removeSessionCaptureCallback(CameraCaptureCallback callback) {
    }

    @Override
    public Quirks getCameraQuirks() {
        return new Quirks(new ArrayList<>());
    }

    @Override
    public EncoderProfilesProvider getEncoderProfilesProvider() {
        return EncoderProfilesProvider.EMPTY;
    }

    @Override
    public Timebase getTimebase() {
        return Timebase.UPTIME;
    }

    @Override
    public Set<Integer> getSupportedOutputFormats() {
        return new HashSet<>(Arrays.asList(35, 34, 256));
    }

    @Override
    public List<Size> getSupportedResolutions(int format) {
        // The format argument is ignored, so every format gets the same size list. Camera2 looks
        // up the sizes for each format.
        return new ArrayList<>(StandInCameraXConfig.SIZES);
    }

    @Override
    public List<Size> getSupportedHighResolutions(int format) {
        return new ArrayList<>();
    }

    @Override
    public Set<DynamicRange> getSupportedDynamicRanges() {
        return Collections.singleton(DynamicRange.SDR);
    }

    @Override
    public boolean isHighSpeedSupported() {
        return false;
    }

    @Override
    public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() {
        return new HashSet<>();
    }

    @Override
    public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) {
        return new HashSet<>();
    }

    @Override
    public List<Size> getSupportedHighSpeedResolutions() {
        return new ArrayList<>();
    }

    @Override
    public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> fpsRange) {
        return new ArrayList<>();
    }

    @Override
    public Rect getSensorRect() {
        return new Rect(0, 0, 1920, 1440);
    }

    @Override
    public boolean isPreviewStabilizationSupported() {
        return false;
    }

    @Override
    public boolean isVideoStabilizationSupported() {
        return false;
    }

    @Override
    public int getSensorRotationDegrees() {
        return 0;
    }

    @Override
    public int getSensorRotationDegrees(int relativeRotation) {
        int degrees;
        switch (relativeRotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        return lensFacing == CameraSelector.LENS_FACING_BACK ? (360 - degrees) % 360 : degrees;
    }

    @Override
    public boolean hasFlashUnit() {
        return lensFacing == CameraSelector.LENS_FACING_BACK;
    }

    @Override
    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @Override
    public ExposureState getExposureState() {
        return new ExposureState() {
            @Override
            public int getExposureCompensationIndex() {
                return exposureIndex;
            }

            @Override
            public Range<Integer> getExposureCompensationRange() {
                return new Range<>(-12, 12);
            }

            @Override
            public Rational getExposureCompensationStep() {
                return new Rational(1, 6);
            }

            @Override
            public boolean isExposureCompensationSupported() {
                return true;
            }
        };
    }

    @Override
    public LiveData<CameraState> getCameraState() {
        return cameraState;
    }

    @Override
    public String getImplementationType() {
        return "standin";
    }

    @Override
    public boolean isFocusMeteringSupported(FocusMeteringAction action) {
        // This stub returns true for any metering points. Camera2 answers from how many
        // auto-focus, auto-exposure and white-balance regions the device supports.
        return true;
    }
}
