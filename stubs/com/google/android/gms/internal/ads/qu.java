// Stand-in for an ads-package R8-merged Runnable; kind 3 is WorkManager's foreground-info update
// (WorkForegroundUpdater): it completes the future (no foreground service here).
package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.ForegroundInfo;

import java.util.UUID;

public final class qu implements Runnable {
    public final Object updater;
    public final ResolvableFuture future;
    public final UUID id;
    public final ForegroundInfo info;
    public final Context context;
    public final int kind;

    public qu(Object updater, ResolvableFuture future, UUID id, ForegroundInfo info, Context context, int kind) {
        this.updater = updater;
        this.future = future;
        this.id = id;
        this.info = info;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        future.set(null);
    }
}
