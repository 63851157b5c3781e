package app.camera.tasks;

import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.util.ArrayMap;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;

import app.tasks.Futures;
import androidx.camera.core.Logger;

import app.util.RequestRunner;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.b10;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import events.EventWriter;

/**
 * Runs one of many small jobs chosen by taskType. target and payload are cast to the types that
 * case expects, so a mismatched pair fails with ClassCastException when run, not when constructed.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int taskType;

    /**
     * Any taskType outside 0 to 27 falls through to the default case in run().
     */
    public TaskRunnable(Object target, int taskType, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Publishes a value into a provider once. The listener is taken and cleared, and the value is
     * stored, under the provider's lock. The listener is then called after that lock is released.
     */
    private void deliverProvided() {
        components.DeferredValue provider = (components.DeferredValue) target;
        providers.Value value = (providers.Value) payload;

        // A second call finds the value no longer UNSET and throws.
        if (provider.value != components.DeferredValue.UNSET) {
            String message = "provide() can be called only once.";
            throw new IllegalStateException(message);
        }

        providers.ValueListener listener;
        synchronized (provider) {
            listener = provider.listener;
            provider.listener = null;
            provider.value = value;
        }
        listener.onValue(value);
    }

    /**
     * Until the target's values list exists, the provider is queued in pending. Once values is
     * non-null, the provider is resolved with get() right away and its result is added. Both paths
     * hold the target's lock.
     */
    private void addPendingListener() {
        components.PendingValues listener = (components.PendingValues) target;
        providers.Value value = (providers.Value) payload;

        synchronized (listener) {
            if (listener.values == null) {
                listener.pending.add(value);
            } else {
                Object resolved = value.get();
                listener.values.add(resolved);
            }
        }
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                b4_2 manager = (b4_2) target;
                core.ImageReaderListener callback = (core.ImageReaderListener) payload;
                // getClass() makes a null target throw before the callback runs.
                manager.getClass();
                callback.onImageAvailable(manager);
                return;
            }
            case 1: {
                Closer closer = (Closer) target;
                Closer next_closer = (Closer) payload;

                // A null payload closes only the first closer. If the first close throws, the
                // second is never closed.
                closer.close();
                if (next_closer != null) {
                    next_closer.close();
                }
                return;
            }
            case 2: {
                ImageReaderAdapter manager = (ImageReaderAdapter) target;
                core.ImageReaderListener callback = (core.ImageReaderListener) payload;
                manager.getClass();
                callback.onImageAvailable(manager);
                return;
            }
            case 3: {
                FrameListener set_surface = (FrameListener) target;
                SurfaceRequest update = (SurfaceRequest) payload;

                set_surface.deliver(update);
                return;
            }
            case 4: {
                core.DeferrableSurface deferrable = (core.DeferrableSurface) target;
                String callStack = (String) payload;
                deferrable.getClass();

                try {
                    /* Waits for termination; an exception here means the surface ended unexpectedly. */
                    deferrable.terminationFuture.get();
                    // On normal termination the in-use counter drops by one; the total count is
                    // only read for the log.
                    deferrable.logCounts("Surface terminated", core.DeferrableSurface.USED_COUNT.decrementAndGet(), core.DeferrableSurface.TOTAL_COUNT.get());
                    return;
                } catch (Exception e) {
                    Logger.e("DeferrableSurface", "Unexpected surface termination for " + deferrable + "\nStack Trace:\n" + callStack);
                    // closed and useCount are read together under the surface's lock. The failure
                    // is rethrown with the original cause attached, not swallowed.
                    synchronized (deferrable.lock) {
                        Object[] args = new Object[]{deferrable, deferrable.closed, deferrable.useCount};
                        String errorMessage = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated " + "with unexpected exception.", args);
                        throw new IllegalArgumentException(errorMessage, e);
                    }
                }
            }
            case 5: {
                observers.LiveDataHolder ctx = (observers.LiveDataHolder) target;

                LiveData liveData = (LiveData) ctx.liveData;
                core.ObserverWrapper cfg = (core.ObserverWrapper) payload;
                liveData.removeObserver(cfg);
                return;
            }
            case 6: {
                core.ObserverWrapper cfg = (core.ObserverWrapper) target;

                AtomicBoolean flag = cfg.active;
                // Data that arrives after the wrapper has been deactivated is dropped.
                if (!flag.get()) {
                    return;
                }
                core.ObservedResult result = (core.ObservedResult) payload;

                core.StateValue res = result.value;
                cfg.observer.onNewData(res);
                return;
            }
            case 7: {
                Runnable payload = (Runnable) this.payload;
                concurrency.SerialExecutor 
                rpc_out = (concurrency.SerialExecutor) target;
                rpc_out.getClass();
                // scheduleNext runs in finally, so a task that throws still lets the serial queue
                // move on. The exception still propagates to the caller.
                try {
                    payload.run();
                 } finally {
                    rpc_out.scheduleNext();
                 }
                return;
            }
            case 8: {
                deliverProvided();
                return;
            }
            case 9: {
                addPendingListener();
                return;
            }
            case 10: {
                threads.ThreadSettings task = (threads.ThreadSettings) target;
                // Priority and StrictMode policy are set on the current thread before the wrapped
                // runnable runs. They stay in effect on that thread after it returns.
                android.os.Process.setThreadPriority(task.priority);
                // Set StrictMode thread policy before running task.
                if (task.threadPolicy != null) {
                    android.os.StrictMode.setThreadPolicy(task.threadPolicy);
                }
                Runnable target = (Runnable) payload;
                target.run();
                return;
            }
            case 11: {
                Callable callable = (Callable) target;
                futures.SettableResult completer = (threads.SettableTask) ((work.TaskHolder) payload).result;
                try {
                    // Any Exception from call() completes the result exceptionally. An Error is
                    // not caught and leaves the result unset.
                    Object val = callable.call();
                    completer.set(val);
                } catch (Exception e) {
                    completer.setException(e);
                }
                return;
            }
            case 12: {
                androidx.core.content.res.ResourcesCompat.FontCallback typeface = (androidx.core.content.res.ResourcesCompat.FontCallback) target;
                Typeface val = (Typeface) payload;

                typeface.onFontRetrieved(val);
                return;
            }
            case 13: {
                processing.SurfaceProcessor this_ = (processing.SurfaceProcessor) target;
                glthread.GlExecutor config = this_.glExecutor;
                SurfaceOutput ref = (SurfaceOutput) payload;

                // The output surface is registered with the renderer first and then recorded in
                // outputSurfaces, keyed by its output.
                Surface surf = ref.getSurface(config, new callbacks.IndexedCallback(this_, 1, ref));

                this_.renderer.g(surf);
                this_.outputSurfaces.put(ref, surf);
                return;
            }
            case 14: {
                processing.SurfaceProcessor this_ = (processing.SurfaceProcessor) target;
                // The count goes up before the renderer checks. If a check throws,
                // inputSurfaceCount stays incremented but no texture has been created.
                this_.inputSurfaceCount++;
                b10 ref = this_.renderer;
                gl.Checks.checkInitialized((AtomicBoolean)(ref.b), true);
                gl.Checks.checkGlThread((Thread) (ref.d));

                int exportedId = ref.a;

                // The buffer size is set to the requested resolution, e.g. 1920x1080, before the
                // Surface wraps the texture.
                SurfaceTexture tex = new SurfaceTexture(exportedId);
                SurfaceRequest request = (SurfaceRequest) payload;
                Size res = request.getResolution();

                int width = res.getWidth();
                int height = res.getHeight();
                tex.setDefaultBufferSize(width, height);

                Surface surface = new Surface(tex);

                support.IndexedListener rpc_call = new support.IndexedListener(this_, 7, request);
                glthread.GlExecutor config = this_.glExecutor;
                // The update listener and the result listener both run on the GL executor. Frame
                // callbacks are posted to glHandler.
                request.setTransformationInfoListener(config, rpc_call);
                request.provideSurface(surface, config, new processing.SurfaceResultListener(this_, request, tex, surface));
                tex.setOnFrameAvailableListener(this_, this_.glHandler);
                return;
            }
            case 15: {
                SurfaceOutput ref = (SurfaceOutput) target;

                ref.getClass();
                AtomicReference output = (AtomicReference) payload;
                Consumer next = (Consumer) output.get();

                SurfaceOutput.Event s = SurfaceOutput.Event.of(SurfaceOutput.Event.EVENT_REQUEST_CLOSE, ref);
                next.accept(s);
                return;
            }
            case 16: {
                dual.DualSurfaceProcessor this_ = (dual.DualSurfaceProcessor) target;
                this_.inputSurfaceCount++;
                SurfaceRequest request = (SurfaceRequest) payload;

                dual.DualRenderer ref = this_.renderer;
                gl.Checks.checkInitialized((AtomicBoolean)ref.b, true);
                gl.Checks.checkGlThread((Thread)ref.d);

                boolean front = request.isPrimary();
                // primary selects which renderer texture backs the new surface.
                int exportedId = front ? ref.primaryTextureId : ref.secondaryTextureId;
                SurfaceTexture tex = new SurfaceTexture(exportedId);

                Size res = request.getResolution();

                int width = res.getWidth();
                int height = res.getHeight();
                tex.setDefaultBufferSize(width, height);

                Surface surface = new Surface(tex);

                dual.TextureReleaseListener rpc_call = new dual.TextureReleaseListener(this_, tex, surface);
                glthread.GlExecutor config = this_.glExecutor;
                request.provideSurface(surface, config, rpc_call);

                // Only the secondary texture gets a frame-available listener; the primary one is
                // only stored.
                if (front) {
                    this_.primaryTexture = tex;
                } else {
                    this_.secondaryTexture = tex;
                    tex.setOnFrameAvailableListener(this_, this_.glHandler);
                }
                return;
            }
            case 17: {
                dual.DualSurfaceProcessor this_ = (dual.DualSurfaceProcessor) target;
                glthread.GlExecutor config = this_.glExecutor;
                SurfaceOutput ref = (SurfaceOutput) payload;

                Surface surf = ref.getSurface(config, new callbacks.IndexedCallback(this_, 2, ref));

                this_.renderer.g(surf);
                this_.outputSurfaces.put(ref, surf);
                return;
            }
            case 18: {
                crashes.ReportController this_ = (crashes.ReportController) target;
                String method = (String) payload;

                boolean flag = false;
                this_.updateFlag(method, flag);
                return;
            }
            case 19: {
                RuntimeException e = (RuntimeException) payload;

                crashes.CrashReporter this_ = (crashes.CrashReporter) target;
                crashes.ReportController exporter = this_.controller;

                // The thread and time are captured on entry. The timestamp is kept in seconds,
                // e.g. 1700000123456 ms becomes 1700000123.
                Thread this_thread = Thread.currentThread();
                long current_time = System.currentTimeMillis();
                crashes.CrashState session = exporter.crashState;

                /* Don't write non-fatal events while a crash is being handled. */
                if (session != null
                    && session.handlingCrash.get()) 
                    return;

                long time_stamp = current_time / 1000L;
                String nonfatal_session_id = exporter.currentSessionId();
                // With no open session, the event is logged as a warning and dropped.
                if (nonfatal_session_id == null) {
                    android.util.Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    return;
                }
                /* No custom keys are attached. */
                Map<String, String> customKeys = Collections.EMPTY_MAP;
                reports.EventMetadata val = new reports.EventMetadata(nonfatal_session_id, time_stamp, customKeys);
                EventWriter writer = exporter.eventWriter;

                String fileType = "error";
                String msg = "Persisting non-fatal event for session " + nonfatal_session_id;
                // Level 2 is Log.VERBOSE, so the message is built but logged only when verbose
                // logging is enabled for the tag.
                if (android.util.Log.isLoggable("FirebaseCrashlytics", 2)) {
                    android.util.Log.v("FirebaseCrashlytics", msg, null);
                }
                writer.persistEvent(e, this_thread, fileType, val, false);
                return;
            }
            case 20: {
                JobInfoSchedulerService jobService = (JobInfoSchedulerService) target;

                JobParameters task = (JobParameters) payload;
                boolean flag1 = false;
                // false tells JobScheduler the job does not need to be rescheduled.
                jobService.jobFinished(task, flag1);
                return;
            }
            case 21: {
                preview.PreviewHolder surfView = (preview.PreviewHolder) target;
                SurfaceRequest results = (SurfaceRequest) payload;

                PreviewView previewView = (PreviewView) surfView.view;
                previewView.getSurfaceProvider().onSurfaceRequested(results);
                return;
            }
            case 22: {
                viewimpl.PreviewSurfaceHost camera2v = (viewimpl.PreviewSurfaceHost) target;

                SurfaceRequest ref = camera2v.surfaceRequest;
                SurfaceRequest request = (SurfaceRequest) payload;

                // The stored request is cleared only when it is the same instance that finished,
                // so a newer request is kept. Any pending callback is run and cleared either way.
                if (ref != null && ref == request) {
                    camera2v.surfaceRequest = null;
                    camera2v.pendingFuture = null;
                }
                core.PendingCallback old_surface = camera2v.pendingCallback;
                if (old_surface != null) {
                    old_surface.invoke();
                    camera2v.pendingCallback = null;
                }
                return;
            }
            case 23: {
                camera2.CameraControlImpl cam = (camera2.CameraControlImpl) target;

                // Each run takes a fresh update id. The request's outcome is then propagated into
                // the completer on the provided executor.
                long time = cam.nextUpdateId();
                resolvers.UpdateResolver expr = new resolvers.UpdateResolver(cam, time);

                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) payload;

                Executor executor = MoreExecutors.directExecutor();
                Futures.propagate(true, RequestRunner.runRequest(expr), completer, executor);
                return;
            }
            case 24: {
                viewimpl.CallbackSet manager = ((camera2.CameraControlImpl) target).callbackSet;
                HashSet registered = (HashSet) manager.callbacks;
                core.CaptureCallback ref = (core.CaptureCallback) payload;

                // The callback is removed from both the set and the executor map, so neither keeps
                // a reference to it.
                registered.remove(ref);
                ((ArrayMap) manager.executors).remove(ref);
                return;
            }
            case 25: {
                camera2.ResultDispatcher this_ = (camera2.ResultDispatcher) target;
                // Matches are collected first and removed after the loop. Removing from the
                // HashSet while iterating it would throw ConcurrentModificationException.
                HashSet tmp = new HashSet();

                HashSet<camera2.ResultCheck> views = (HashSet<camera2.ResultCheck>) this_.pendingChecks;
                TotalCaptureResult result = (TotalCaptureResult) payload;

                for (camera2.ResultCheck ref : views) {
                    if (ref.matches(result))
                        tmp.add(ref);
                }
                boolean flag = tmp.isEmpty();
                if (!flag) {
                    views.removeAll(tmp);
                }
                return;
            }
            case 26: {
                core.SessionErrorListener token = (core.SessionErrorListener) target;

                core.SessionConfig result = (core.SessionConfig) payload;
                token.onError(result);
                return;
            }
            case 27: {
                Surface surface = (Surface) target;
                SurfaceTexture tex = (SurfaceTexture)payload;

                // The Surface is released before the SurfaceTexture it wraps.
                surface.release();
                tex.release();
                return;
            }
            default: {
                // Completes with false when there is no MeteringRepeating. Otherwise it reports
                // whether its use-case id is attached.
                camera2.CameraImpl proc = (camera2.CameraImpl) target;
                camera2.MeteringRepeating capture = proc.meteringRepeating;
                CallbackToFutureAdapter.Completer callback = (CallbackToFutureAdapter.Completer) payload;

                if (capture == null) {
                    Boolean flag = false;
                    callback.set(flag);
                } else {
                    String id = camera2.CameraImpl.useCaseIdFor(capture);
                    callback.set(proc.attachState.isAttached(id));
                }
                return;
            }
        }
    }

    /**
     * Builds a case-19 task that persists e as a non-fatal event through crashReporter.
     */
    public TaskRunnable(crashes.CrashReporter crashReporter, RuntimeException e) {
        this.taskType = 19;
        Map map = Collections.EMPTY_MAP;
        this.target = crashReporter;
        this.payload = e;
    }
}
