/*
 * Keeps a count of started activities and uses it to detect when the app has left the foreground.
 * When a stop brings the count to zero, it sets pendingAppOpen. The next resume then shows the
 * app-open ad held in AdStore into each registered MainActivityHolder's activity and logs an
 * impression. Listeners sit in a copy-on-write list that both loops walk.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.util.AdStore;
import app.util.Analytics;

import callbacks.AppOpenContentCallback;

import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.ld_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.main.MainActivityHolder;

import scannerapp.barcodescanner.qrscanner.ui.MainActivity;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Shows app-open ads when app comes from background
 */
public final class AppOpenLifecycleCallbacks implements Application.ActivityLifecycleCallbacks
{

    /**
     * Iterators walk a snapshot, so adding or removing holders during a loop does not disturb it.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public int     startedCount;
    public boolean pendingAppOpen;

    public AppOpenLifecycleCallbacks()
    {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity)
    {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity)
    {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity)
    {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // pendingAppOpen is cleared even when there are no listeners, so a resume uses up the
        // pending show.
        if(this.pendingAppOpen)
        {
            Iterator it = this.listeners.iterator();
            while (it.hasNext())
            {
                MainActivityHolder mainActivityHolder = (MainActivityHolder) it.next();

                hp adAppOpen = AdStore.appOpenAd;
                // Throws if AdStore.appOpenAd was never set.
                if(adAppOpen == null) Intrinsics.throwUninitializedPropertyAccessException("adAppOpen");

                util.Counter shown = new util.Counter(0x0A);

                //show ad
                MainActivity mainActivity = mainActivityHolder.activity;

                // adAppOpen.b is set to true just before the show call below, so later holders in
                // the same loop skip this branch.
                if (!adAppOpen.b)
                {
                    ld_2 appOpenAd = (ld_2) adAppOpen.c;
                    if(appOpenAd != null)
                    {
                        AppOpenContentCallback contentCallback = new AppOpenContentCallback(adAppOpen, shown, mainActivity);
                        // The callback has to be attached before b(mainActivity) runs.
                        appOpenAd.b.X = contentCallback;
                        adAppOpen.b = true;
                        appOpenAd.b(mainActivity);
                        Analytics.logEvent("AdImpress", MapsKt.mapOf(new Pair("name", "app_open")));
                    }
                    else
                    {
                        adAppOpen.a(mainActivity);
                    }
                }
            }
            this.pendingAppOpen = false;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity)
    {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.startedCount++;
    }

    @Override
    public final void onActivityStopped(Activity activity)
    {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int count = this.startedCount;
        // Clamps the count at zero, so a stop without a matching start cannot make it negative.
        this.startedCount = count <= 0 ? 0 : count - 1;
        // Example: two starts, then two stops, take the count from 2 to 0 and set pendingAppOpen.
        if(this.startedCount <= 0)
        {
            this.pendingAppOpen = true;
            Iterator it = this.listeners.iterator();
            while (it.hasNext())
            {
                ((MainActivityHolder) it.next()).getClass();
            }
        }
    }


}
