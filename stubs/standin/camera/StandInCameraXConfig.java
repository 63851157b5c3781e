// Stand-in for the camera device under CameraX: CameraX 1.5.3 runs for real and reads this provider from the
// manifest (MetadataHolderService DEFAULT_CONFIG_PROVIDER) in place of camera-camera2's default provider. It
// offers two cameras ("0" back, "1" front) that deliver, as ImageAnalysis frames, the picture set through
// CameraStandIn (blank frames otherwise). Written against CameraX's restricted provider interfaces.
package standin.camera;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.util.Size;

import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class StandInCameraXConfig implements CameraXConfig.Provider {

    @Override
    public CameraXConfig getCameraXConfig() {
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threadConfig, selector, timeout, config, calculator) -> new Factory())
                .setDeviceSurfaceManagerProvider((context, cameraManager, ids) -> new SurfaceManager())
                .setUseCaseConfigFactoryProvider(context -> new UseCaseDefaults())
                .build();
    }

    /** The two cameras and their presence. */
    static final class Factory implements CameraFactory {
        private final Map<String, StandInCamera> cameras = new LinkedHashMap<>();
        private final Coordinator coordinator = new Coordinator();

        Factory() {
            cameras.put("0", new StandInCamera("0", CameraSelector.LENS_FACING_BACK));
            cameras.put("1", new StandInCamera("1", CameraSelector.LENS_FACING_FRONT));
        }

        @Override
        public CameraInternal getCamera(String cameraId) throws CameraUnavailableException {
            StandInCamera camera = cameras.get(cameraId);
            if (camera == null) {
                throw new IllegalArgumentException("No camera " + cameraId);
            }
            return camera;
        }

        @Override
        public Set<String> getAvailableCameraIds() {
            return new LinkedHashSet<>(cameras.keySet());
        }

        @Override
        public CameraCoordinator getCameraCoordinator() {
            return coordinator;
        }

        @Override
        public Object getCameraManager() {
            // This stub returns null. Camera2's factory returns its CameraManagerCompat.
            return null;
        }

        @Override
        public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
            List<CameraIdentifier> ids = new ArrayList<>();
            for (String id : cameras.keySet()) {
                ids.add(CameraIdentifier.create(id));
            }
            return new Observable<List<CameraIdentifier>>() {
                @Override
                public ListenableFuture<List<CameraIdentifier>> fetchData() {
                    return Futures.immediateFuture(ids);
                }

                @Override
                public void addObserver(Executor executor, Observer<? super List<CameraIdentifier>> observer) {
                    executor.execute(() -> observer.onNewData(ids));
                }

                @Override
                public void removeObserver(Observer<? super List<CameraIdentifier>> observer) {
                }
            };
        }

        @Override
        public void onCameraIdsUpdated(List<String> cameraIds) {
        }
    }

    /** One camera at a time: no concurrent camera pairs. */
    static final class Coordinator implements CameraCoordinator {
        private final List<CameraInfo> activeInfos = new ArrayList<>();
        private final List<ConcurrentCameraModeListener> listeners = new ArrayList<>();
        private int mode = CAMERA_OPERATING_MODE_UNSPECIFIED;

        @Override
        public List<List<CameraSelector>> getConcurrentCameraSelectors() {
            return new ArrayList<>();
        }

        @Override
        public List<CameraInfo> getActiveConcurrentCameraInfos() {
            return activeInfos;
        }

        @Override
        public void setActiveConcurrentCameraInfos(List<CameraInfo> infos) {
            activeInfos.clear();
            activeInfos.addAll(infos);
        }

        @Override
        public String getPairedConcurrentCameraId(String cameraId) {
            return null;
        }

        @Override
        public int getCameraOperatingMode() {
            return mode;
        }

        @Override
        public void setCameraOperatingMode(int cameraOperatingMode) {
            int previous = mode;
            mode = cameraOperatingMode;
            for (ConcurrentCameraModeListener listener : new ArrayList<>(listeners)) {
                listener.onCameraOperatingModeUpdated(previous, cameraOperatingMode);
            }
        }

        @Override
        public void addListener(ConcurrentCameraModeListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(ConcurrentCameraModeListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void shutdown() {
            listeners.clear();
            activeInfos.clear();
        }

        @Override
        public void onCamerasUpdated(List<String> cameraIds) {
        }
    }

    /** Every stream combination is allowed; each stream gets the size CameraX ranked first. */
    static final class SurfaceManager implements CameraDeviceSurfaceManager {
        @Override
        public SurfaceConfig transformSurfaceConfig(int cameraMode, String cameraId, int imageFormat, Size size,
                StreamUseCase streamUseCase) {
            // The requested size and stream use case are ignored, and every stream is classed as
            // PREVIEW size. Camera2 classes the size against the device's own preview, record and
            // maximum sizes.
            return SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int cameraMode, String cameraId,
                List<AttachedSurfaceInfo> existingSurfaces, Map<UseCaseConfig<?>, List<Size>> newUseCaseConfigs,
                boolean isPreviewStabilizationOn, boolean hasVideoCapture, boolean isFeatureComboInvocation,
                boolean findMaxSupportedFrameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (Map.Entry<UseCaseConfig<?>, List<Size>> entry : newUseCaseConfigs.entrySet()) {
                List<Size> sizes = entry.getValue();
                Size size = sizes == null || sizes.isEmpty() ? new Size(640, 480) : sizes.get(0);
                specs.put(entry.getKey(), StreamSpec.builder(size).build());
            }
            Map<AttachedSurfaceInfo, StreamSpec> attached = new HashMap<>();
            for (AttachedSurfaceInfo info : existingSurfaces) {
                attached.put(info, StreamSpec.builder(info.getSize()).build());
            }
            return new SurfaceStreamSpecQueryResult(specs, attached, 30);
        }

        @Override
        public void onCamerasUpdated(List<String> cameraIds) {
        }
    }

    /**
     * The camera's default config under each use case's own: the option unpackers a camera implementation must
     * give, and for IMAGE_ANALYSIS the reader provider that makes the analysis read the stand-in's frames.
     */
    static final class UseCaseDefaults implements UseCaseConfigFactory {
        @Override
        public Config getConfig(CaptureType captureType, int captureMode) {
            MutableOptionsBundle options = MutableOptionsBundle.create();
            SessionConfig.Builder session = new SessionConfig.Builder();
            session.setTemplateType(captureType == CaptureType.VIDEO_CAPTURE
                    ? CameraDevice.TEMPLATE_RECORD : CameraDevice.TEMPLATE_PREVIEW);
            options.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, session.build());
            // Both unpackers here do nothing, so options a use case sets, such as camera2 interop
            // options or callbacks, are never copied into the session or capture configs.
            // Camera2's unpackers copy them.
            options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (resolution, config, builder) -> {
            });
            options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> {
            });
            if (captureType == CaptureType.IMAGE_ANALYSIS) {
                options.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                        (width, height, format, queueDepth, usage) -> new StandInImageReader(width, height, format, queueDepth));
            }
            return OptionsBundle.from(options);
        }
    }

    static final List<Size> SIZES = Arrays.asList(new Size(1920, 1440), new Size(1920, 1080), new Size(1280, 960),
            new Size(1280, 720), new Size(640, 480), new Size(320, 240));
}
