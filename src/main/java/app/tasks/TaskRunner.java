/*
 * A single Runnable that multiplexes many small, unrelated tasks. The kind field picks a branch in
 * run, and payload and owner carry the two objects that branch needs, cast to the types it
 * expects. Branches deliver a finished future to a callback, start RecyclerView change animations,
 * drain a sequential executor's queue, complete WorkManager foreground and ML Kit futures, load ad
 * settings from SharedPreferences, and forward calls to the measurement service. Kind 12 and the
 * default dispatcher branch reuse payload to hold the runnable currently executing, which is why
 * that field is not final.
 */
package app.tasks;

import android.app.Application;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.webkit.WebView;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.cb;
import com.google.android.gms.internal.ads.ch;
import com.google.android.gms.internal.ads.h8_2;
import com.google.android.gms.internal.ads.i70;
import com.google.android.gms.internal.ads.j8_2;
import com.google.android.gms.internal.ads.lg;
import com.google.android.gms.internal.ads.nc_2;
import com.google.android.gms.internal.ads.nh;
import com.google.android.gms.internal.ads.oo0;
import com.google.android.gms.internal.ads.ov0;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.ads.qu;
import com.google.android.gms.internal.ads.rj0;
import com.google.android.gms.internal.ads.ss;
import com.google.android.gms.internal.ads.ts;
import com.google.android.gms.internal.ads.zj0;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.common.MlKitException;

import adsclient.ClientSingletons;

import adsinternal.PlatformCompat;
import adsinternal.InternalLog;
import adsinternal.AdPreferences;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import e5.c2_2;

import transition.Operation;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import app.customtabs.CustomTabsCallbackStub;

import adslog.Logger2;

import interceptors.EventHook;

import settings.InstallReferrerRequest;
import settings.MeasurementFlags;
import settings.MeasurementService;
import settings.ServiceConnectionHandler;
import settings.ServiceLink;
import settings.WorkerScheduler;
import settings.MeasurementCore;
import settings.JobCallback;
import settings.AppMetadata;
import settings.EventRecorder;
import settings.EventLog;
import settings.ScreenInfo;
import settings.JobServiceHelper;

public final class TaskRunner implements Runnable {
    /**
     * Must match the concrete types stored in payload and owner, or the casts in run and toString
     * throw ClassCastException.
     */
    public final int kind;
    /**
     * Overwritten by drainQueue and by the default branch with the runnable being executed.
     */
    public Object payload;
    public final Object owner;

    /**
     * Argument order is payload, kind, owner. The four-argument constructor takes owner first.
     */
    public TaskRunner(Object payload, int kind, Object owner) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Copies each stored ad setting from the "admob" SharedPreferences file into the AdPreferences
     * object, using the field's current value as the default for a missing key.
     */
    private final void initPrefs() {
        AdPreferences preferences = (AdPreferences) payload;
        Context context = (Context) owner;
        preferences.getClass();
        // Opening the file and creating the editor happen outside the lock. Only the field
        // assignments are guarded.
        SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        try {
            Object lock;
            lock = preferences.lock;
            // Holding preferences.lock makes the whole batch of assignments visible together to
            // code synchronized on the same object.
            synchronized (lock) {
                preferences.prefs = sharedPreferences;
                preferences.editor = editor;
                if (Build.VERSION.SDK_INT >= 23) {
                    PlatformCompat.isCleartextTrafficPermitted(NetworkSecurityPolicy.getInstance());
                }
                preferences.useHttps = preferences.prefs.getBoolean("use_https", preferences.useHttps);
                preferences.contentUrlOptedOut = preferences.prefs.getBoolean("content_url_opted_out", preferences.contentUrlOptedOut);
                preferences.contentUrlHashes = preferences.prefs.getString("content_url_hashes", preferences.contentUrlHashes);
                preferences.gadIdless = preferences.prefs.getBoolean("gad_idless", preferences.gadIdless);
                preferences.contentVerticalOptedOut = preferences.prefs.getBoolean("content_vertical_opted_out", preferences.contentVerticalOptedOut);
                preferences.contentVerticalHashes = preferences.prefs.getString("content_vertical_hashes", preferences.contentVerticalHashes);
                preferences.versionCode = preferences.prefs.getInt("version_code", preferences.versionCode);
                // When both conditions hold, the stored settings JSON is ignored and replaced by a
                // new ss built from an empty string and 0.
                if (((Boolean) nh.g.s()).booleanValue() && ClientSingletons.INSTANCE.flags.loaded) {
                    preferences.appSettings = new ss("", 0L);
                } else {
                    // Otherwise the saved JSON and its last-update time are read, falling back to
                    // the current ss fields e and f.
                    String string = preferences.prefs.getString("app_settings_json", preferences.appSettings.e);
                    long lastUpdateMs = preferences.prefs.getLong("app_settings_last_update_ms", preferences.appSettings.f);
                    preferences.appSettings = new ss(string, lastUpdateMs);
                }
                preferences.appLastBackgroundTimeMs = preferences.prefs.getLong("app_last_background_time_ms", preferences.appLastBackgroundTimeMs);
                preferences.requestInSessionCount = preferences.prefs.getInt("request_in_session_count", preferences.requestInSessionCount);
                preferences.firstAdRequestTimeMs = preferences.prefs.getLong("first_ad_req_time_ms", preferences.firstAdRequestTimeMs);
                preferences.neverPoolSlots = preferences.prefs.getStringSet("never_pool_slots", preferences.neverPoolSlots);
                preferences.displayCutout = preferences.prefs.getString("display_cutout", preferences.displayCutout);
                preferences.appMeasurementNpa = preferences.prefs.getInt("app_measurement_npa", preferences.appMeasurementNpa);
                preferences.sdAppMeasureNpa = preferences.prefs.getInt("sd_app_measure_npa", preferences.sdAppMeasureNpa);
                preferences.sdAppMeasureNpaTimestamp = preferences.prefs.getLong("sd_app_measure_npa_ts", preferences.sdAppMeasureNpaTimestamp);
                preferences.inspectorInfo = preferences.prefs.getString("inspector_info", preferences.inspectorInfo);
                preferences.linkedDevice = preferences.prefs.getBoolean("linked_device", preferences.linkedDevice);
                preferences.linkedAdUnit = preferences.prefs.getString("linked_ad_unit", preferences.linkedAdUnit);
                preferences.inspectorUiStorage = preferences.prefs.getString("inspector_ui_storage", preferences.inspectorUiStorage);
                preferences.tcString = preferences.prefs.getString("IABTCF_TCString", preferences.tcString);
                preferences.consentForCookies = preferences.prefs.getInt("gad_has_consent_for_cookies", preferences.consentForCookies);
                // Malformed stored JSON only logs a warning and leaves nativeAdvancedSettings as
                // it was. A missing key parses the default "{}" to an empty object.
                try {
                    preferences.nativeAdvancedSettings = new JSONObject(preferences.prefs.getString("native_advanced_settings", "{}"));
                } catch (JSONException e) {
                    Logger2.warn("Could not convert native advanced settings to json object", e);
                }
                // Runs after every field above is loaded, still inside the lock.
                preferences.applyLoadedSettings();
            }
        } catch (Throwable e) {
            adscore.AdsServices.INSTANCE.errorReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", e);
            InternalLog.error("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", e);
        }
    }

    /**
     * Entry point for kind 12. RuntimeExceptions from tasks are already caught inside drainQueue,
     * so only an Error reaches here. The Error resets the executor state to 1 under the queue lock
     * before rethrowing, so a later drainQueue call does not see a stale 4 and exit.
     */
    private final void runGuarded() {
        try {
            drainQueue();
            return;
        } catch (Error e) {
            synchronized (((sequential.SequentialExecutor) owner).queue) {
                ((sequential.SequentialExecutor) owner).state = 1;
            }
            throw e;
        }
    }

    /**
     * Reads the first element of the owner array. If it is non-null, the element is wrapped
     * through oo0.c0 and pushed to the front of the collector's queue under that queue's lock. A
     * null element does nothing.
     */
    private final void prependQueued() {
        jsbridge.SignalCollector collector = (jsbridge.SignalCollector) payload;
        collector.getClass();
        i70 signal = ((i70[]) owner)[0];
        if (signal != null) {
            ov0 wrapped = oo0.c0(signal);
            zj0 queue = collector.signalQueue;
            synchronized (queue) {
                queue.a.addFirst(wrapped);
            }
            return;
        }
    }

    // Runs queued tasks until the queue is empty; state 4 means running, 1 means idle.
    public void drainQueue() {
        // started stays 0 until this worker claims the executor, so only the first pass checks for
        // another running worker.
        int started = 0;
        boolean interrupted = false;
        try {
            while (true) {
                ArrayDeque deque = ((sequential.SequentialExecutor) owner).queue;
                alreadyRunning: {
                    drained: {
                        synchronized (deque) {
                            if (started == 0) {
                                sequential.SequentialExecutor executor = (sequential.SequentialExecutor) owner;
                                // If another worker already holds state 4, this one leaves without
                                // touching the queue.
                                if (executor.state == 4) {
                                    break alreadyRunning;
                                }
                                // Incremented once each time a worker takes over the queue.
                                executor.workerRunCount += 1L;
                                executor.state = 4;
                                started = 1;
                            }
                            // The poll and the switch back to idle share one lock with the running
                            // check, so the empty-queue decision and the state change are atomic
                            // with respect to other drainQueue calls.
                            if ((payload = (Runnable) ((sequential.SequentialExecutor) owner).queue.poll()) == null) {
                                ((sequential.SequentialExecutor) owner).state = 1;
                                break drained;
                            }
                        }
                        // Clears the interrupt flag before each task so one task's interrupt does
                        // not carry into the next. The flag is OR-ed into interrupted and restored
                        // on exit.
                        interrupted |= Thread.interrupted();
                        try {
                            ((Runnable) payload).run();
                        } catch (RuntimeException e) {
                            // The task's RuntimeException is logged and the loop moves to the next
                            // task.
                            sequential.SequentialExecutor.LOG.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) payload), e);
                        } finally {
                            // Cleared so toString reports the executor state instead of a finished
                            // runnable.
                            payload = null;
                        }
                        continue;
                    }
                    if (interrupted) {
                        break;
                    } else {
                        return;
                    }
                }
                if (interrupted) {
                    break;
                } else {
                    return;
                }
            }
        } catch (Throwable e) {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            throw e;
        }
        // Reached only through the break statements, which run only when interrupted is true, so
        // this restores the interrupt status the loop cleared.
        Thread.currentThread().interrupt();
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Requires the future to be done already. An ExecutionException is passed on as
                // its cause, or whole when the cause is null. RuntimeException and Error from
                // getDone also go to onFailure.
                ResultCallback callback = (ResultCallback) owner;
                Object result;
                done:
                {
                    Throwable failure;
                    try {
                        result = Futures.getDone((ListenableFuture) payload);
                        break done;
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            callback.onFailure(e);
                            return;
                        }
                        callback.onFailure(cause);
                        return;
                    } catch (RuntimeException e) {
                        failure = e;
                    } catch (Error e) {
                        failure = e;
                    }
                    callback.onFailure(failure);
                    return;
                }
                callback.onSuccess(result);
                return;
            }
            case 1: {
                // Starts the change animation for every ChangeInfo in the batch. The old view
                // moves by the to-from offset and fades to 0. The new view returns to zero
                // translation and fades to 1. Both use changeDuration.
                ArrayList list = (ArrayList) payload;
                int size = list.size();
                int index = 0;
                recycler.DefaultItemAnimator itemAnimator;
                while (true) {
                    itemAnimator = (recycler.DefaultItemAnimator) owner;
                    if (index < size) {
                        Object item = list.get(index);
                        index++;
                        recycler.ChangeInfo changeInfo = (recycler.ChangeInfo) item;
                        itemAnimator.getClass();
                        RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                        View oldView;
                        if (oldHolder == null) {
                            oldView = null;
                        } else {
                            oldView = oldHolder.itemView;
                        }
                        RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                        View newView;
                        if (newHolder == null) {
                            newView = null;
                        } else {
                            newView = newHolder.itemView;
                        }
                        ArrayList changeAnimations = itemAnimator.changeAnimations;
                        long duration = itemAnimator.changeDuration;
                        if (oldView != null) {
                            ViewPropertyAnimator animator = oldView.animate().setDuration(duration);
                            changeAnimations.add(changeInfo.oldHolder);
                            // For example, fromX 10 and toX 50 translate the old view by 40
                            // pixels.
                            animator.translationX(changeInfo.toX - changeInfo.fromX);
                            animator.translationY(changeInfo.toY - changeInfo.fromY);
                            animator.alpha(0.0F).setListener(new recycler.ChangeAnimationListener(itemAnimator, changeInfo, animator, oldView, 0)).start();
                        }
                        if (newView != null) {
                            ViewPropertyAnimator animator = newView.animate();
                            changeAnimations.add(changeInfo.newHolder);
                            animator.translationX(0.0F).translationY(0.0F).setDuration(duration).alpha(1.0F)
                                    .setListener(new recycler.ChangeAnimationListener(itemAnimator, changeInfo, animator, newView, 1)).start();
                        }
                    } else {
                        // Once every animation in the batch has started, the list is emptied and
                        // removed from changesList.
                        list.clear();
                        itemAnimator.changesList.remove(list);
                        return;
                    }
                }
            }
            case 2: {
                // Pushes the tracker's currentState to every listed controller, storing it in
                // currentValue before calling updateCallback with the controller's own callback.
                ArrayList list = (ArrayList) payload;
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object item = list.get(index);
                    index++;
                    constraints.ConstraintController watcher = (constraints.ConstraintController) item;
                    Object state = watcher.currentValue = ((trackers.ConstraintTracker) owner).currentState;
                    watcher.updateCallback(watcher.callback, state);
                }
                return;
            }
            case 3: {
                // Runs the owner task, and calls scheduleNext in the finally block even if the
                // task throws, so the serial queue keeps advancing.
                support.SerialExecutor executor = (support.SerialExecutor) payload;
                try {
                    ((Runnable) owner).run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
            }
            case 4: {
                support.WorkForegroundRunnable task = (support.WorkForegroundRunnable) owner;
                ResolvableFuture future = task.future;
                ListenableWorker worker = task.worker;
                ForegroundInfo foregroundDetails;
                Throwable error;
                try {
                    // Blocks until the payload future finishes. Any failure here completes the
                    // task's future exceptionally and stops.
                    foregroundDetails = (ForegroundInfo) ((ResolvableFuture) payload).get();
                } catch (Throwable e) {
                    error = e;
                    future.setException(error);
                    return;
                }
                WorkSpec workRecord = task.workSpec;
                try {
                    // With ForegroundInfo present, the worker is flagged to run in the foreground.
                    // The task's future is then tied to a new future that qu receives on the
                    // updater's task executor.
                    if (foregroundDetails != null) {
                        Logger.get().debug(support.WorkForegroundRunnable.TAG, "Updating notification for " + workRecord.workerClassName);
                        worker.setRunInForeground(true);
                        support.WorkForegroundUpdater updater = task.foregroundUpdater;
                        Context context = task.context;
                        UUID id = worker.getId();
                        updater.getClass();
                        ResolvableFuture updateFuture = ResolvableFuture.create();
                        qu updateTask = new qu(updater, updateFuture, id, foregroundDetails, context, 3);
                        updater.taskExecutor.execute(updateTask);
                        future.setFuture(updateFuture);
                        return;
                    }
                    // A null ForegroundInfo counts as an error. The exception thrown here is
                    // caught below and stored in the task's future, together with any failure from
                    // the update path.
                    String message = "Worker was marked important (" + workRecord.workerClassName + ") but did not provide ForegroundInfo";
                    throw new IllegalStateException(message);
                } catch (Throwable e) {
                    error = e;
                }
                future.setException(error);
                return;
            }
            case 5: {
                h8_2 host = (h8_2) payload;
                host.getClass();
                // Unwraps the view from the IObjectWrapper and adds it to the host's k field, cast
                // to AdContainerView.
                View view = (View) ObjectWrapper.unwrap((IObjectWrapper) owner);
                ((views.AdContainerView) host.k).addView(view);
                return;
            }
            case 6: {
                c2_2 setup = (c2_2) payload;
                Context context = (Context) owner;
                // Synchronizing on e serializes b with other code that locks the same object.
                synchronized (setup.e) {
                    setup.b(context);
                }
                return;
            }
            case 7:
                ((overlay.AdOverlay) ((ts) payload).Z).activity.getWindow().setBackgroundDrawable((BitmapDrawable) owner);
                return;
            case 8: {
                adsinternal.LinkRequest request = (adsinternal.LinkRequest) payload;
                request.getClass();
                adscore.AdsServices services = adscore.AdsServices.INSTANCE;
                adsdebug.DeviceLinker linker = services.deviceLinker;
                String linkId = request.linkId;
                String linkToken = request.linkToken;
                Context context = request.context;
                // An already linked id and token pair runs a LinkAction (kind 4) on the owner.
                // Otherwise linking is started directly on the shared DeviceLinker with the same
                // id and token.
                if (linker.isLinked(context, linkId, linkToken)) {
                    adsinternal.LinkAction action = new adsinternal.LinkAction(request, 4);
                    ((at) owner).execute(action);
                    return;
                } else {
                    String currentLinkId = request.linkId;
                    String currentLinkToken = request.linkToken;
                    services.deviceLinker.startLinking(context, currentLinkId, currentLinkToken);
                    return;
                }
            }
            case 9:
                initPrefs();
                return;
            case 10:
                ((Application) payload).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) owner);
                return;
            case 11: {
                // Applies the operation's final state to its target's view only while the
                // controller still lists the operation as pending. Otherwise it does nothing.
                ArrayList pending = ((transition.SpecialEffectsController) owner).pendingOperations;
                Operation operation = (Operation) payload;
                if (pending.contains(operation)) {
                    int finalState = operation.finalState;
                    w1_2.r(operation.target.getView(), finalState);
                    return;
                }
                return;
            }
            case 12:
                runGuarded();
                return;
            case 13: {
                Callable callable = (Callable) payload;
                TaskCompletionSource source = (TaskCompletionSource) owner;
                Object result;
                // An MlKitException passes through unchanged. Any other Exception is wrapped in an
                // MlKitException (code 13, INTERNAL). Errors are not caught.
                try {
                    result = callable.call();
                } catch (MlKitException e) {
                    source.setException(e);
                    return;
                } catch (Exception e) {
                    source.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e));
                    return;
                }
                source.setResult(result);
                return;
            }
            case 14: {
                j8_2 guard = (j8_2) payload;
                // The guard's AtomicReference holds the thread running a task. The state check
                // fails if a thread was already recorded, so two tasks cannot pass through the
                // same guard at once.
                Preconditions.checkState((Thread) ((AtomicReference) guard.g0).getAndSet(Thread.currentThread()) == null);
                Runnable runnable = (Runnable) owner;
                try {
                    runnable.run();
                } catch (Throwable e) {
                    // On failure the reference is still cleared and g still runs. An exception
                    // from that cleanup is attached as suppressed, so the task's own exception is
                    // the one that propagates.
                    try {
                        ((AtomicReference) guard.g0).set(null);
                        guard.g();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                ((AtomicReference) guard.g0).set(null);
                guard.g();
                return;
            }
            case 15:
                prependQueued();
                return;
            case 16: {
                jsbridge.TaggingJsInterface jsInterface = (jsbridge.TaggingJsInterface) payload;
                Uri uri = Uri.parse((String) owner);
                try {
                    lg flag = qg.Cb;
                    boolean booleanValue = ((Boolean) ClientSingletons.INSTANCE.flags.get(flag)).booleanValue();
                    WebView webView = jsInterface.webView;
                    Context context = jsInterface.context;
                    // With the qg.Cb flag off, or on with no clickSignals, signalAppender adds the
                    // signals. Only flag on with clickSignals present uses clickSignals.
                    if (!booleanValue) {
                        uri = jsInterface.signalAppender.a(uri, context, webView, null);
                    } else {
                        rj0 clickSignals = jsInterface.clickSignals;
                        if (clickSignals == null) {
                            uri = jsInterface.signalAppender.a(uri, context, webView, null);
                        } else {
                            uri = clickSignals.a(uri, context, webView, null);
                        }
                    }
                } catch (cb e) {
                    Logger2.error("Failed to append the click signal to URL: ", e);
                    adscore.AdsServices.INSTANCE.errorReporter.report("TaggingLibraryJsInterface.recordClick", e);
                }
                jsInterface.pinger.b(uri.toString(), null, null);
                return;
            }
            case 17:
                ((jsbridge.TaggingJsInterface) ((ch) payload).c).webView.evaluateJavascript((String) owner, null);
                return;
            case 18:
                ((CancellableContinuation) owner).resumeUndispatched((CoroutineDispatcher) payload, Unit.INSTANCE);
                return;
            case 19: {
                androidx.core.content.res.ResourcesCompat.FontCallback target = (androidx.core.content.res.ResourcesCompat.FontCallback) ((support.FontRequestHolder) payload).callback;
                // A null callback means the retrieved font is dropped.
                if (target != null) {
                    target.onFontRetrieved((Typeface) owner);
                }
                return;
            }
            case 20:
                ((CustomTabsCallbackStub) owner).callback.onMessageChannelReady((Bundle) payload);
                return;
            case 21: {
                // Runs on the measurement worker thread. It sends a Bundle holding the package
                // name to the referrer service proxy as a raw Parcel transaction with code 1. A
                // warning is logged for a null reply or for any exception.
                InstallReferrerRequest request = (InstallReferrerRequest) owner;
                MeasurementCore core = request.source.core;
                WorkerScheduler scheduler = core.scheduler;
                // Every use of a core component is preceded by ensureInitialized on that
                // component.
                MeasurementCore.ensureInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", request.packageName);
                b0_2 referrerService = (b0_2) payload;
                try {
                    nc_2 proxy = (z_2) referrerService;
                    Parcel parcel = proxy.P();
                    y_2.c(parcel, bundle);
                    Parcel reply = proxy.B1(parcel, 1);
                    Bundle response = (Bundle) y_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (response == null) {
                        EventLog log = core.log;
                        MeasurementCore.ensureInitialized(log);
                        log.warnings.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    EventLog log = core.log;
                    MeasurementCore.ensureInitialized(log);
                    String message = e.getMessage();
                    log.warnings.logWith(message, "Exception occurred while retrieving the Install Referrer");
                }
                WorkerScheduler workerScheduler = core.scheduler;
                MeasurementCore.ensureInitialized(workerScheduler);
                workerScheduler.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 22: {
                // Checks that it is on the worker thread and initialized, builds app metadata, and
                // queues a ServiceCall (kind 22) that runs once the service is connected.
                ServiceLink link = ((AppMeasurementDynamiteService) owner).X.serviceLink();
                link.checkOnWorkerThread();
                link.checkInitialized();
                AppMetadata metadata = link.buildAppMetadata(false);
                link.runWhenConnected(new measurementtasks.ServiceCall(link, metadata, (l0_2) payload, 22));
                return;
            }
            case 23:
                ((EventRecorder) owner).setMeasurementEnabled((Boolean) payload, true);
                return;
            case 24: {
                EventRecorder recorder = ((AppMeasurementDynamiteService) owner).X.eventRecorder;
                MeasurementCore.ensureRegistered(recorder);
                EventHook hook = (EventHook) payload;
                recorder.checkOnWorkerThread();
                recorder.checkInitialized();
                EventHook currentHook = recorder.eventHook;
                // Re-setting the same hook is allowed, and so is setting one when none is
                // installed. Any change away from a non-null hook, including back to null, fails
                // the state check.
                if (hook != currentHook) {
                    Preconditions.checkState(currentHook == null, "EventInterceptor already set.");
                }
                recorder.eventHook = hook;
                return;
            }
            case 25: {
                ServiceLink link = (ServiceLink) owner;
                MeasurementService service = link.service;
                MeasurementCore core = (MeasurementCore) link.host;
                // Without a connected service, the screen update is dropped and only a warning is
                // logged.
                if (service == null) {
                    EventLog log = core.log;
                    MeasurementCore.ensureInitialized(log);
                    log.warnings.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenInfo screen = (ScreenInfo) payload;
                        // A null ScreenInfo sends id 0 with a null name and class. The app's
                        // package name is sent in both cases.
                        if (screen == null) {
                            service.setCurrentScreen(0L, null, null, core.context.getPackageName());
                        } else {
                            service.setCurrentScreen(screen.id, screen.name, screen.className, core.context.getPackageName());
                        }
                        // Called only after setCurrentScreen returned without a RemoteException.
                        link.onServiceActivity();
                    } catch (RemoteException e) {
                        EventLog log = ((MeasurementCore) link.host).log;
                        MeasurementCore.ensureInitialized(log);
                        log.warnings.logWith(e, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            case 26:
                ServiceLink.onDisconnected(((ServiceConnectionHandler) owner).link, (ComponentName) payload);
                return;
            case 27: {
                ServiceLink link = ((ServiceConnectionHandler) owner).link;
                // The service reference is dropped before choosing between a delayed retry and an
                // immediate reconnect.
                link.service = null;
                // Error code 7777 schedules a delayed retry when the flag allows it.
                if (((MeasurementCore) link.host).config.isEnabled(null, MeasurementFlags.SERVICE_RETRY) && ((ConnectionResult) payload).getErrorCode() == 7777) {
                    // The single-thread scheduler is created the first time it is needed and
                    // reused for later retries.
                    if (link.retryExecutor == null) {
                        link.retryExecutor = Executors.newScheduledThreadPool(1);
                    }
                    // The retry task wraps this same runner in a DeferredTask with kind 29. The
                    // delay is read from SERVICE_RETRY_DELAY in milliseconds.
                    link.retryExecutor.schedule(new recycler.DeferredTask(29, this), ((Long) MeasurementFlags.SERVICE_RETRY_DELAY.get(null)).longValue(), TimeUnit.MILLISECONDS);
                    return;
                }
                link.reconnect();
                return;
            }
            case 28: {
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobCallback) (Service) ((JobServiceHelper) payload).service).jobFinished((JobParameters) owner);
                return;
            }
            default: {
                // Runs up to 16 tasks, then re-dispatches this worker to yield the thread.
                int attempts = 0;
                dispatch.LimitedDispatcher dispatcher;
                do {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable e) {
                        // A task's exception goes to the coroutine exception handler with an empty
                        // context, so one failing task does not stop the loop.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
                    }
                    dispatcher = (dispatch.LimitedDispatcher) owner;
                    Runnable runnable = dispatcher.obtainTaskOrDeallocateWorker();
                    // Null means the dispatcher has no more work for this worker, and the runner
                    // returns.
                    if (runnable == null) {
                        return;
                    }
                    payload = runnable;
                } while (++attempts < 16);
                // After the 16th task, payload already holds the next task. For example, with 20
                // queued tasks, 16 run in this call and the remaining 4 run after this redispatch.
                CoroutineDispatcher delegate = dispatcher.delegate;
                delegate.getClass();
                delegate.dispatch(dispatcher, this);
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Kind 0 names the callback. Kind 12 shows the runnable being executed, or between tasks
        // the executor state: 1 IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING, anything else "null". Other
        // kinds use Object.toString.
        switch (kind) {
            case 0:
                return TaskRunner.class.getSimpleName() + "," + ((ResultCallback) owner);
            case 12: {
                Runnable runnable = (Runnable) payload;
                String text;
                if (runnable != null) {
                    text = "SequentialExecutorWorker{running=" + runnable + "}";
                } else {
                    StringBuilder builder = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((sequential.SequentialExecutor) owner).state;
                    text = builder.append(state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE").append("}").toString();
                }
                return text;
            }
            default:
                String s = super.toString();
                return s;
        }
    }

    /**
     * Takes owner before payload, the reverse of the first constructor.
     */
    public TaskRunner(Object owner, Object payload, int kind, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Fixes kind 21, with the referrer service as payload and the request as owner.
     */
    public TaskRunner(InstallReferrerRequest request, b0_2 referrerService, InstallReferrerRequest unused) {
        kind = 21;
        payload = referrerService;
        owner = request;
    }

    /**
     * Creates the sequential-executor worker (kind 12) with no current runnable, so toString
     * reports the executor state until a task is polled.
     */
    public TaskRunner(sequential.SequentialExecutor executor) {
        kind = 12;
        owner = executor;
    }
}
