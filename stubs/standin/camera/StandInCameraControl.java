// Stand-in for a camera device's controls (CameraX's CameraControlInternal, which camera-camera2 would give):
// zoom, torch, focus/metering and exposure complete at once and update StandInCameraInfo; a zoom out of range
// and a torch without a flash unit fail as camera2 fails them. Focus requests are recorded in CameraStandIn.
package standin.camera;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class StandInCameraControl implements CameraControlInternal {
    private final StandInCameraInfo info;
    private int flashMode;
    private boolean zslDisabled;
    private Config interop = OptionsBundle.emptyBundle();

    StandInCameraControl(StandInCameraInfo info) {
        this.info = info;
    }

    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        if (!info.hasFlashUnit()) {
            return Futures.immediateFailedFuture(new IllegalStateException("No flash unit"));
        }
        info.setTorch(torch);
        return Futures.immediateFuture(null);
    }

    @Override
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        CameraStandIn.focusRequested(action);
        // This stub reports the focus as reached at once for any action. Camera2 completes the
        // future only after the auto-focus scan ends, and its result can say the focus was not
        // reached.
        return Futures.immediateFuture(FocusMeteringResult.create(true));
    }

    @Override
    public ListenableFuture<Void> cancelFocusAndMetering() {
        return Futures.immediateFuture(null);
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        if (ratio < StandInCameraInfo.MIN_ZOOM || ratio > StandInCameraInfo.MAX_ZOOM) {
            return Futures.immediateFailedFuture(new IllegalArgumentException(
                    "Requested zoomRatio " + ratio + " is not within valid range ["
                            + StandInCameraInfo.MIN_ZOOM + " , " + StandInCameraInfo.MAX_ZOOM + "]"));
        }
        info.setZoom(ratio);
        return Futures.immediateFuture(null);
    }

    @Override
    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        if (linearZoom < 0f || linearZoom > 1f) {
            return Futures.immediateFailedFuture(new IllegalArgumentException(
                    "Requested linearZoom " + linearZoom + " is not within valid range [0..1]"));
        }
        info.setZoom(StandInCameraInfo.ratioOf(linearZoom));
        return Futures.immediateFuture(null);
    }

    @Override
    public ListenableFuture<Integer> setExposureCompensationIndex(int value) {
        // This stub stores and echoes back any index, even one outside the -12..12 range that
        // StandInCameraInfo reports. Camera2 fails the future with IllegalArgumentException for
        // such a value.
        info.exposureIndex = value;
        return Futures.immediateFuture(value);
    }

    @Override
    public int getFlashMode() {
        return flashMode;
    }

    @Override
    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    @Override
    public void addZslConfig(SessionConfig.Builder sessionConfigBuilder) {
    }

    @Override
    public void clearZslConfig() {
    }

    @Override
    public void setZslDisabledByUserCaseConfig(boolean disabled) {
        zslDisabled = disabled;
    }

    @Override
    public boolean isZslDisabledByByUserCaseConfig() {
        return zslDisabled;
    }

    @Override
    public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> captureConfigs,
            int captureMode, int flashType) {
        // No capture runs here: the future completes at once with an empty list, whatever configs
        // are passed. Camera2 issues the still captures and completes when they finish.
        return Futures.immediateFuture(new ArrayList<>());
    }

    @Override
    public SessionConfig getSessionConfig() {
        return SessionConfig.defaultEmptySessionConfig();
    }

    @Override
    public void addInteropConfig(Config config) {
        MutableOptionsBundle merged = MutableOptionsBundle.from(interop);
        for (Config.Option<?> option : config.listOptions()) {
            copy(merged, config, option);
        }
        interop = OptionsBundle.from(merged);
    }

    @SuppressWarnings("unchecked")
    private static <T> void copy(MutableOptionsBundle into, Config from, Config.Option<T> option) {
        into.insertOption(option, from.retrieveOption(option));
    }

    @Override
    public void clearInteropConfig() {
        interop = OptionsBundle.emptyBundle();
    }

    @Override
    public Config getInteropConfig() {
        return interop;
    }
}
