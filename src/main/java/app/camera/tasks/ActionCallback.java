package app.camera.tasks;

import core.CaptureType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import app.util.RequestRunner;

import androidx.camera.core.impl.utils.Threads;

/**
 * Session-error handler. type 0 to 2 rebuild a use case's pipeline, 3 fans the error out to a
 * listener group, and any other type recreates the MeteringRepeating session config.
 */
public final class ActionCallback implements core.SessionErrorListener {
    public final Object target;
    public final int type;

    public ActionCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onError(core.SessionConfig info) {
        switch (type) {
            case 0: {
                ImageAnalysis owner = (ImageAnalysis) target;

                // The error is ignored unless the use case is bound to a camera.
                if (owner.getCamera() != null) {
                    Threads.checkMainThread();

                    // The old registration and surface are released and nulled before the pipeline
                    // is rebuilt.
                    core.CloseableRegistration supportedPair = owner.registration;
                    if (null != supportedPair) {
                        supportedPair.release();
                        owner.registration = null;
                    }

                    /* Close the previous surface */
                    core.DeferrableSurface session = owner.deferrableSurface;
                    if (null != session) {
                        session.close();
                        owner.deferrableSurface = null;
                    }

                    owner.imageAnalyzer.detach();

                    owner.getCameraId();
                    core.ImageAnalysisConfig config = (core.ImageAnalysisConfig) owner.currentConfig;
                    core.StreamSpec spec = owner.attachedSpec;

                    /* Rebuild the pipeline and publish its session config */
                    owner.sessionBuilder = owner.createPipeline(config, spec);

                    // The built session config is passed on as a one-element unmodifiable list.
                    // requireNonNull throws if build() returned null.
                    Object[] objs = new Object[]{owner.sessionBuilder.build()};
                    List propagationTags = new ArrayList<>(1);
                    Object tags = objs[0];

                    Objects.requireNonNull(tags);
                    propagationTags.add(tags);
                    List other_tags = Collections.unmodifiableList(propagationTags);

                    owner.updateSessionConfigs(other_tags);

                    owner.notifyReset();
                }
                return;
            }
            case 1: {
                StillCapture owner = (StillCapture) target;

                if (owner.getCamera() != null) {
                    picture.PictureManager previewImageAnalysis = owner.pictureManager;
                    previewImageAnalysis.getClass();

                    Threads.checkMainThread();

                    // The picture manager stays paused during the rebuild. It is unpaused and
                    // asked for its next item only after the reset is announced.
                    previewImageAnalysis.paused = true;

                    owner.clearPipeline(true);
                    String cameraId = owner.getCameraId();

                    core.StillCaptureConfig config = (core.StillCaptureConfig) owner.currentConfig;
                    core.StreamSpec spec = owner.attachedSpec;

                    owner.sessionBuilder = owner.createPipeline(cameraId, config, spec);
                    Object[] objs = new Object[]{owner.sessionBuilder.build()};
                    List tags = new ArrayList<>(1);
                    Object s = objs[0];

                    Objects.requireNonNull(s);
                    tags.add(s);

                    List other_tags = Collections.unmodifiableList(tags);
                    owner.updateSessionConfigs(other_tags);
                    owner.notifyReset();

                    picture.PictureManager analysis = owner.pictureManager;
                    analysis.getClass();
                    Threads.checkMainThread();
                    analysis.paused = false;
                    analysis.issueNext();
                }
                return;
            }
            case 2: {
                CaptureConfigUseCase owner = (CaptureConfigUseCase) target;
                if (owner.getCamera() != null) {
                    core.CaptureConfig config = (core.CaptureConfig) owner.currentConfig;
                    core.StreamSpec spec = owner.attachedSpec;

                    owner.updateSession(config, spec);
                    owner.notifyReset();
                }
                return;
            }
            case 3: {
                core.ErrorListenerGroup owner = (core.ErrorListenerGroup) target;

                ArrayList call = owner.errorListeners;

                int size = call.size();
                // Listeners are called in list order, and size is read once before the loop.
                for (int i = 0; i < size; i++) {
                    core.SessionErrorListener next = (core.SessionErrorListener) call.get(i);
                    next.onError(info);
                }
                return;
            }
            default: {
                camera2.MeteringRepeating sessionConfigurator = (camera2.MeteringRepeating) target;

                // The session config is recreated even when there is no callback to notify.
                sessionConfigurator.sessionConfig = sessionConfigurator.createSessionConfig();
                camera2.CameraTask task = (camera2.CameraTask) sessionConfigurator.callback;
                if (null != task) {
                    camera2.CameraImpl parent = task.camera;
                    callInBackground(parent);
                }
                return;
            }
        }
    }

    /**
     * Blocks the calling thread on the attach check, and an interrupt or failure is rethrown as
     * RuntimeException. Only when attached is the fresh config submitted to the camera executor as
     * a METERING_REPEATING task.
     */
    private void callInBackground(camera2.CameraImpl naked_parent) {
        camera2.CameraImpl parent = naked_parent;
        boolean result;
        try {
            Boolean attached = (Boolean) RequestRunner.runRequest(new camera2.CameraTask(parent, 2)).get();
            result = attached;
        } catch (InterruptedException | ExecutionException ie) {
            throw new RuntimeException("Unable to check if MeteringRepeating is attached.", ie);
        }

        if (result) {
            camera2.MeteringRepeating useCases = parent.meteringRepeating;

            core.SessionConfig sessionConfig = (core.SessionConfig) useCases.sessionConfig;

            String cameraId = camera2.CameraImpl.useCaseIdFor(useCases);
            camera2.MeteringConfig callbacks = (camera2.MeteringConfig) useCases.config;
            CaptureType[] requestedTypes = new CaptureType[]{CaptureType.METERING_REPEATING};
            List<CaptureType> uc_types = Collections.singletonList(requestedTypes[0]);

            dual.UseCaseTask job = new dual.UseCaseTask(parent, cameraId, sessionConfig, callbacks, null, uc_types, 1);

            parent.executor.execute(job);
        }
    }
}
