/*
 * Packs many small deferred actions into one Runnable: taskType picks a branch in run, and target
 * and payload are cast to whatever that branch needs. Callers such as ImageListener build an
 * instance and post it to an executor, so the branch runs on that executor's thread. The branches
 * cover image and surface delivery, GL surface setup for the single and dual processors, observer
 * updates, serial-executor chaining, thread setup, completing a future from a Callable, value
 * providers, writing non-fatal crash events, job completion and camera-control futures. A second
 * constructor fixes the type at 19 for crash reporting.
 */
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
 * Nothing is checked at construction, so a target or payload of the wrong class fails with
 * ClassCastException only when run reaches its branch.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int taskType;

    public TaskRunnable(Object target, int taskType, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Stores a provided value once and gives it to the registered listener. UNSET is checked
     * outside the lock, so a second call after a value is set throws IllegalStateException. The
     * listener is swapped out and the value stored under the provider's monitor, and the listener
     * is called only after the lock is released.
     */
    private void deliverProvided() {
        components.DeferredValue provider = (components.DeferredValue) target;
        providers.Value value = (providers.Value) payload;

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
     * Until the values list exists, the unresolved Value is queued in pending. After that,
     * value.get() is called and its result is appended straight to values. Both paths run under
     * the listener's monitor.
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
                b4_2 readerProxy = (b4_2) target;
                core.ImageReaderListener callback = (core.ImageReaderListener) payload;
                // getClass() is used only as a null check; a null target throws
                // NullPointerException before the callback runs.
                readerProxy.getClass();
                callback.onImageAvailable(readerProxy);
                return;
            }
            case 1: {
                Closer closer = (Closer) target;
                Closer nextCloser = (Closer) payload;

                // The first closer is always closed; the second is optional and is closed after
                // it.
                closer.close();
                if (nextCloser != null) {
                    nextCloser.close();
                }
                return;
            }
            case 2: {
                ImageReaderAdapter readerAdapter = (ImageReaderAdapter) target;
                core.ImageReaderListener callback = (core.ImageReaderListener) payload;
                readerAdapter.getClass();
                callback.onImageAvailable(readerAdapter);
                return;
            }
            case 3: {
                FrameListener listener = (FrameListener) target;
                SurfaceRequest request = (SurfaceRequest) payload;

                listener.deliver(request);
                return;
            }
            case 4: {
                // Blocks until the surface's termination future completes. On normal completion,
                // the shared USED_COUNT is decremented and logged with TOTAL_COUNT; for example, 3
                // used becomes 2.
                core.DeferrableSurface deferrable = (core.DeferrableSurface) target;
                String callStack = (String) payload;
                deferrable.getClass();

                try {
                    /* Waits for termination; an exception here means the surface ended unexpectedly. */
                    deferrable.terminationFuture.get();
                    deferrable.logCounts("Surface terminated", core.DeferrableSurface.USED_COUNT.decrementAndGet(), core.DeferrableSurface.TOTAL_COUNT.get());
                    return;
                } catch (Exception e) {
                    // Any failure is logged with the call-stack string passed as payload. It is
                    // then rethrown as IllegalArgumentException carrying the closed flag and the
                    // use count, both read under the surface lock.
                    Logger.e("DeferrableSurface", "Unexpected surface termination for " + deferrable + "\nStack Trace:\n" + callStack);
                    synchronized (deferrable.lock) {
                        Object[] args = new Object[]{deferrable, deferrable.closed, deferrable.useCount};
                        String errorMessage = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated " + "with unexpected exception.", args);
                        throw new IllegalArgumentException(errorMessage, e);
                    }
                }
            }
            case 5: {
                observers.LiveDataHolder holder = (observers.LiveDataHolder) target;

                LiveData liveData = (LiveData) holder.liveData;
                core.ObserverWrapper wrapper = (core.ObserverWrapper) payload;
                // Removes the wrapper from the held LiveData.
                liveData.removeObserver(wrapper);
                return;
            }
            case 6: {
                core.ObserverWrapper wrapper = (core.ObserverWrapper) target;

                AtomicBoolean active = wrapper.active;
                // An inactive wrapper ignores the result, so nothing reaches its observer.
                if (!active.get()) {
                    return;
                }
                core.ObservedResult result = (core.ObservedResult) payload;

                core.StateValue value = result.value;
                wrapper.observer.onNewData(value);
                return;
            }
            case 7: {
                Runnable task = (Runnable) this.payload;
                concurrency.SerialExecutor 
                executor = (concurrency.SerialExecutor) target;
                executor.getClass();
                // scheduleNext is in finally, so the serial executor moves on to its next task
                // even when this one throws.
                try {
                    task.run();
                 } finally {
                    executor.scheduleNext();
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
                threads.ThreadSettings settings = (threads.ThreadSettings) target;
                // The priority and the optional StrictMode policy apply to the current thread
                // before the wrapped runnable runs, and they stay in effect on that thread after
                // it returns.
                android.os.Process.setThreadPriority(settings.priority);
                // Set StrictMode thread policy before running task.
                if (settings.threadPolicy != null) {
                    android.os.StrictMode.setThreadPolicy(settings.threadPolicy);
                }
                Runnable runnable = (Runnable) payload;
                runnable.run();
                return;
            }
            case 11: {
                Callable callable = (Callable) target;
                futures.SettableResult completer = (threads.SettableTask) ((work.TaskHolder) payload).result;
                // Any Exception from call completes the future exceptionally instead of escaping
                // run; an Error is not caught.
                try {
                    Object val = callable.call();
                    completer.set(val);
                } catch (Exception e) {
                    completer.setException(e);
                }
                return;
            }
            case 12: {
                androidx.core.content.res.ResourcesCompat.FontCallback fontCallback = (androidx.core.content.res.ResourcesCompat.FontCallback) target;
                Typeface val = (Typeface) payload;

                fontCallback.onFontRetrieved(val);
                return;
            }
            case 13: {
                processing.SurfaceProcessor processor = (processing.SurfaceProcessor) target;
                glthread.GlExecutor glExecutor = processor.glExecutor;
                SurfaceOutput output = (SurfaceOutput) payload;

                // Gets the output's Surface with a type-1 IndexedCallback bound to the GL
                // executor, passes it to the renderer, and records the output-to-surface pair in
                // outputSurfaces.
                Surface surface = output.getSurface(glExecutor, new callbacks.IndexedCallback(processor, 1, output));

                processor.renderer.g(surface);
                processor.outputSurfaces.put(output, surface);
                return;
            }
            case 14: {
                processing.SurfaceProcessor processor = (processing.SurfaceProcessor) target;
                // inputSurfaceCount goes up before the renderer checks, so it counts the request
                // even if a check then throws.
                processor.inputSurfaceCount++;
                b10 renderer = processor.renderer;
                gl.Checks.checkInitialized((AtomicBoolean)(renderer.b), true);
                gl.Checks.checkGlThread((Thread) (renderer.d));

                int textureId = renderer.a;

                // A SurfaceTexture wraps the renderer's texture id and is sized to the request; a
                // 1280x720 request gets a 1280x720 default buffer. It is then wrapped in a
                // Surface.
                SurfaceTexture tex = new SurfaceTexture(textureId);
                SurfaceRequest request = (SurfaceRequest) payload;
                Size res = request.getResolution();

                int width = res.getWidth();
                int height = res.getHeight();
                tex.setDefaultBufferSize(width, height);

                Surface surface = new Surface(tex);

                support.IndexedListener transformationListener = new support.IndexedListener(processor, 7, request);
                glthread.GlExecutor glExecutor = processor.glExecutor;
                request.setTransformationInfoListener(glExecutor, transformationListener);
                // The surface is given to the request with a SurfaceResultListener that holds the
                // texture and the surface. Frame-available callbacks go to the processor on its GL
                // handler.
                request.provideSurface(surface, glExecutor, new processing.SurfaceResultListener(processor, request, tex, surface));
                tex.setOnFrameAvailableListener(processor, processor.glHandler);
                return;
            }
            case 15: {
                SurfaceOutput output = (SurfaceOutput) target;

                output.getClass();
                AtomicReference consumerRef = (AtomicReference) payload;
                Consumer consumer = (Consumer) consumerRef.get();

                // Sends a request-close event for this output to whichever consumer the
                // AtomicReference holds when the task runs.
                SurfaceOutput.Event event = SurfaceOutput.Event.of(SurfaceOutput.Event.EVENT_REQUEST_CLOSE, output);
                consumer.accept(event);
                return;
            }
            case 16: {
                dual.DualSurfaceProcessor processor = (dual.DualSurfaceProcessor) target;
                processor.inputSurfaceCount++;
                SurfaceRequest request = (SurfaceRequest) payload;

                dual.DualRenderer renderer = processor.renderer;
                gl.Checks.checkInitialized((AtomicBoolean)renderer.b, true);
                gl.Checks.checkGlThread((Thread)renderer.d);

                // The request's primary flag picks which texture id backs it. The primary texture
                // is only stored; only the secondary texture also gets the processor as its
                // frame-available listener.
                boolean primary = request.isPrimary();
                int textureId = primary ? renderer.primaryTextureId : renderer.secondaryTextureId;
                SurfaceTexture tex = new SurfaceTexture(textureId);

                Size res = request.getResolution();

                int width = res.getWidth();
                int height = res.getHeight();
                tex.setDefaultBufferSize(width, height);

                Surface surface = new Surface(tex);

                dual.TextureReleaseListener releaseListener = new dual.TextureReleaseListener(processor, tex, surface);
                glthread.GlExecutor glExecutor = processor.glExecutor;
                request.provideSurface(surface, glExecutor, releaseListener);

                if (primary) {
                    processor.primaryTexture = tex;
                } else {
                    processor.secondaryTexture = tex;
                    tex.setOnFrameAvailableListener(processor, processor.glHandler);
                }
                return;
            }
            case 17: {
                dual.DualSurfaceProcessor processor = (dual.DualSurfaceProcessor) target;
                glthread.GlExecutor glExecutor = processor.glExecutor;
                SurfaceOutput output = (SurfaceOutput) payload;

                // Same steps as type 13, for the dual processor, with callback index 2.
                Surface surface = output.getSurface(glExecutor, new callbacks.IndexedCallback(processor, 2, output));

                processor.renderer.g(surface);
                processor.outputSurfaces.put(output, surface);
                return;
            }
            case 18: {
                crashes.ReportController controller = (crashes.ReportController) target;
                String method = (String) payload;

                boolean flag = false;
                // Clears the controller flag named by the payload string.
                controller.updateFlag(method, flag);
                return;
            }
            case 19: {
                RuntimeException e = (RuntimeException) payload;

                crashes.CrashReporter reporter = (crashes.CrashReporter) target;
                crashes.ReportController controller = reporter.controller;

                // The thread and the time are captured before the crash-state check, so they
                // reflect when this task ran.
                Thread thread = Thread.currentThread();
                long currentTime = System.currentTimeMillis();
                crashes.CrashState crashState = controller.crashState;

                /* Don't write non-fatal events while a crash is being handled. */
                if (crashState != null
                    && crashState.handlingCrash.get()) 
                    return;

                // Milliseconds are cut to whole seconds by integer division; 12345 ms becomes 12.
                long timestamp = currentTime / 1000L;
                String sessionId = controller.currentSessionId();
                // With no open session, the event is only logged as a warning and is not
                // persisted.
                if (sessionId == null) {
                    android.util.Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    return;
                }
                /* No custom keys are attached. */
                Map<String, String> customKeys = Collections.EMPTY_MAP;
                reports.EventMetadata val = new reports.EventMetadata(sessionId, timestamp, customKeys);
                EventWriter writer = controller.eventWriter;

                String fileType = "error";
                String msg = "Persisting non-fatal event for session " + sessionId;
                // The verbose message is logged only when level 2 is enabled for the tag.
                if (android.util.Log.isLoggable("FirebaseCrashlytics", 2)) {
                    android.util.Log.v("FirebaseCrashlytics", msg, null);
                }
                // Persisted as an error-type event with the session metadata and no custom keys.
                writer.persistEvent(e, thread, fileType, val, false);
                return;
            }
            case 20: {
                JobInfoSchedulerService jobService = (JobInfoSchedulerService) target;

                JobParameters params = (JobParameters) payload;
                boolean needsReschedule = false;
                // Tells the job scheduler the job is done, with needsReschedule false, so it is
                // not retried.
                jobService.jobFinished(params, needsReschedule);
                return;
            }
            case 21: {
                preview.PreviewHolder holder = (preview.PreviewHolder) target;
                SurfaceRequest request = (SurfaceRequest) payload;

                PreviewView previewView = (PreviewView) holder.view;
                // Passes the request to the preview view's surface provider.
                previewView.getSurfaceProvider().onSurfaceRequested(request);
                return;
            }
            case 22: {
                viewimpl.PreviewSurfaceHost host = (viewimpl.PreviewSurfaceHost) target;

                SurfaceRequest current = host.surfaceRequest;
                SurfaceRequest request = (SurfaceRequest) payload;

                // The stored request and its pending future are cleared only when the finished
                // request is the one still held, so a newer request is left alone. Any pending
                // callback runs either way and is cleared after it runs.
                if (current != null && current == request) {
                    host.surfaceRequest = null;
                    host.pendingFuture = null;
                }
                core.PendingCallback pendingCallback = host.pendingCallback;
                if (pendingCallback != null) {
                    pendingCallback.invoke();
                    host.pendingCallback = null;
                }
                return;
            }
            case 23: {
                camera2.CameraControlImpl control = (camera2.CameraControlImpl) target;

                // A new update id ties the resolver to this request. The resolver runs through
                // RequestRunner, and its future and the completer are passed to Futures.propagate
                // on the direct executor.
                long updateId = control.nextUpdateId();
                resolvers.UpdateResolver resolver = new resolvers.UpdateResolver(control, updateId);

                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) payload;

                Executor executor = MoreExecutors.directExecutor();
                Futures.propagate(true, RequestRunner.runRequest(resolver), completer, executor);
                return;
            }
            case 24: {
                viewimpl.CallbackSet callbackSet = ((camera2.CameraControlImpl) target).callbackSet;
                HashSet callbacks = (HashSet) callbackSet.callbacks;
                core.CaptureCallback callback = (core.CaptureCallback) payload;

                // The callback is removed from the set and from the executor map, so no executor
                // entry is left behind for it.
                callbacks.remove(callback);
                ((ArrayMap) callbackSet.executors).remove(callback);
                return;
            }
            case 25: {
                camera2.ResultDispatcher dispatcher = (camera2.ResultDispatcher) target;
                HashSet matched = new HashSet();

                HashSet<camera2.ResultCheck> pendingChecks = (HashSet<camera2.ResultCheck>) dispatcher.pendingChecks;
                TotalCaptureResult result = (TotalCaptureResult) payload;

                // Matches are collected first and removed after the loop, because removing from
                // the HashSet while iterating it would throw ConcurrentModificationException.
                // Checks that don't match stay pending for later results.
                for (camera2.ResultCheck check : pendingChecks) {
                    if (check.matches(result))
                        matched.add(check);
                }
                boolean noneMatched = matched.isEmpty();
                if (!noneMatched) {
                    pendingChecks.removeAll(matched);
                }
                return;
            }
            case 26: {
                core.SessionErrorListener listener = (core.SessionErrorListener) target;

                core.SessionConfig sessionConfig = (core.SessionConfig) payload;
                // Calls the listener's onError with the session config from the payload.
                listener.onError(sessionConfig);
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
                camera2.CameraImpl camera = (camera2.CameraImpl) target;
                camera2.MeteringRepeating meteringRepeating = camera.meteringRepeating;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) payload;

                // Completes with false when the camera has no metering object. Otherwise it
                // completes with whether that object's use-case id is attached.
                if (meteringRepeating == null) {
                    Boolean flag = false;
                    completer.set(flag);
                } else {
                    String id = camera2.CameraImpl.useCaseIdFor(meteringRepeating);
                    completer.set(camera.attachState.isAttached(id));
                }
                return;
            }
        }
    }

    /**
     * Shortcut for the type-19 crash branch: the reporter is the target and the exception is the
     * payload.
     */
    public TaskRunnable(crashes.CrashReporter crashReporter, RuntimeException e) {
        this.taskType = 19;
        this.target = crashReporter;
        this.payload = e;
    }
}
