/*
 * Rebuilds the object it was built for when a session error is reported, and the int type picks
 * how. Types 0 and 1 tear down an image-analysis or still-capture pipeline, build a new one and
 * publish its single session config. Type 2 reruns its owner's session update, and type 3 passes
 * the error on to every listener in a group. Any other type regenerates a metering session config,
 * then checks through a blocking camera request whether it is attached; if so, it posts a use-case
 * update to the camera executor. Types 0, 1 and 2 act only while their owner still reports a
 * camera.
 */
package app.camera.tasks;

import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import app.util.RequestRunner;

import androidx.camera.core.impl.utils.Threads;

/**
 * The target is cast according to type, so a wrong type/target pair fails with ClassCastException
 * only when onError runs.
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

                // If no camera is bound, this branch does nothing, and the error is ignored.
                if (owner.getCamera() != null) {
                    // Teardown and rebuild must run on the main thread, and this is checked before
                    // any field is touched.
                    Threads.checkMainThread();

                    // The registration and the surface are each nulled after release, so a later
                    // error finds nothing to release again.
                    core.CloseableRegistration registration = owner.registration;
                    if (null != registration) {
                        registration.release();
                        owner.registration = null;
                    }

                    /* Close the previous surface */
                    core.DeferrableSurface surface = owner.deferrableSurface;
                    if (null != surface) {
                        surface.close();
                        owner.deferrableSurface = null;
                    }

                    // The analyzer is detached before the new pipeline is created, so it is not
                    // left attached to the torn-down one.
                    owner.imageAnalyzer.detach();

                    owner.getCameraId();
                    core.ImageAnalysisConfig config = (core.ImageAnalysisConfig) owner.currentConfig;
                    core.StreamSpec spec = owner.attachedSpec;

                    /* Rebuild the pipeline and publish its session config */
                    owner.sessionBuilder = owner.createPipeline(config, spec);

                    // The built config becomes the only element of an unmodifiable list;
                    // requireNonNull throws NullPointerException if build() returned null.
                    Object[] elements = new Object[]{owner.sessionBuilder.build()};
                    List list = new ArrayList<>(1);
                    Object sessionConfig = elements[0];

                    Objects.requireNonNull(sessionConfig);
                    list.add(sessionConfig);
                    List sessionConfigs = Collections.unmodifiableList(list);

                    owner.updateSessionConfigs(sessionConfigs);

                    owner.notifyReset();
                }
                return;
            }
            case 1: {
                StillCapture owner = (StillCapture) target;

                if (owner.getCamera() != null) {
                    picture.PictureManager pictureManager = owner.pictureManager;
                    pictureManager.getClass();

                    Threads.checkMainThread();

                    // The picture manager stays paused from before the pipeline is cleared until
                    // after the new session config is published and reset is notified; only then
                    // is it unpaused and issueNext called.
                    pictureManager.paused = true;

                    owner.clearPipeline(true);
                    String cameraId = owner.getCameraId();

                    core.StillCaptureConfig config = (core.StillCaptureConfig) owner.currentConfig;
                    core.StreamSpec spec = owner.attachedSpec;

                    // Unlike the analysis branch, the still-capture pipeline is created with the
                    // camera id passed in.
                    owner.sessionBuilder = owner.createPipeline(cameraId, config, spec);
                    Object[] elements = new Object[]{owner.sessionBuilder.build()};
                    List list = new ArrayList<>(1);
                    Object sessionConfig = elements[0];

                    Objects.requireNonNull(sessionConfig);
                    list.add(sessionConfig);

                    List sessionConfigs = Collections.unmodifiableList(list);
                    owner.updateSessionConfigs(sessionConfigs);
                    owner.notifyReset();

                    picture.PictureManager managerToResume = owner.pictureManager;
                    managerToResume.getClass();
                    Threads.checkMainThread();
                    managerToResume.paused = false;
                    managerToResume.issueNext();
                }
                return;
            }
            case 2: {
                CaptureConfigUseCase owner = (CaptureConfigUseCase) target;
                if (owner.getCamera() != null) {
                    core.CaptureConfig config = (core.CaptureConfig) owner.currentConfig;
                    core.StreamSpec spec = owner.attachedSpec;

                    // Session rebuilding is delegated entirely to the owner, and the owner is
                    // reset afterwards.
                    owner.updateSession(config, spec);
                    owner.notifyReset();
                }
                return;
            }
            case 3: {
                core.ErrorListenerGroup owner = (core.ErrorListenerGroup) target;

                ArrayList listeners = owner.errorListeners;

                // The size is read once, so the listeners are called in list order, each with the
                // same error info.
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    core.SessionErrorListener listener = (core.SessionErrorListener) listeners.get(i);
                    listener.onError(info);
                }
                return;
            }
            default: {
                camera2.MeteringRepeating meteringRepeating = (camera2.MeteringRepeating) target;

                // The metering session config is replaced before the camera is consulted. The
                // attach check runs only when the metering object holds a callback task.
                meteringRepeating.sessionConfig = meteringRepeating.createSessionConfig();
                camera2.CameraTask task = (camera2.CameraTask) meteringRepeating.callback;
                if (null != task) {
                    camera2.CameraImpl camera = task.camera;
                    updateIfAttached(camera);
                }
                return;
            }
        }
    }

    /**
     * Blocks until a type-2 camera2.CameraTask request completes; interruption or failure is
     * rethrown as RuntimeException. A true answer schedules a dual.UseCaseTask on the camera
     * executor with the metering use-case id, its session config and config, and
     * METERING_REPEATING as its one capture type.
     */
    private void updateIfAttached(camera2.CameraImpl cameraImpl) {
        camera2.CameraImpl parent = cameraImpl;
        boolean isAttached;
        try {
            Boolean attached = (Boolean) RequestRunner.runRequest(new camera2.CameraTask(parent, 2)).get();
            isAttached = attached;
        } catch (InterruptedException | ExecutionException ie) {
            throw new RuntimeException("Unable to check if MeteringRepeating is attached.", ie);
        }

        if (isAttached) {
            camera2.MeteringRepeating meteringRepeating = parent.meteringRepeating;

            core.SessionConfig sessionConfig = (core.SessionConfig) meteringRepeating.sessionConfig;

            String useCaseId = camera2.CameraImpl.useCaseIdFor(meteringRepeating);
            camera2.MeteringConfig meteringConfig = (camera2.MeteringConfig) meteringRepeating.config;
            CaptureType[] requestedTypes = new CaptureType[]{CaptureType.METERING_REPEATING};
            // The capture types go in as an immutable one-element list.
            List<CaptureType> captureTypes = Collections.singletonList(requestedTypes[0]);

            dual.UseCaseTask updateTask = new dual.UseCaseTask(parent, useCaseId, sessionConfig, meteringConfig, null, captureTypes, 1);

            parent.executor.execute(updateTask);
        }
    }
}
