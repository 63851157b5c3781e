// Stand-in for an ads SDK class whose merged name serves two roles. As the app's banner holder
// (AdStore.scanBannerAd): the banner view, whether it has loaded, the view currently shown and, in g0,
// the Runnable run once it loads. As an ads-SDK task-queue guard (TaskRunner kind 14): g0 holds an
// AtomicReference to the running thread and g() runs the next queued task.
package com.google.android.gms.internal.ads;

public class j8_2 {
    /** Whether the banner has loaded. */
    public boolean X;
    /** The banner view as last put on screen. */
    public Object Y;
    /** The banner view (an ads.BannerAdView). */
    public Object Z;
    /** The banner's on-loaded Runnable, or the guard's AtomicReference of the running thread. */
    public Object g0;

    /** Runs the guard's next queued task; there is no queue here. */
    public void g() {
    }
}
