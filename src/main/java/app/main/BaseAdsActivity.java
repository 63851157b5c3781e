/*
 * Starts the mobile ads SDK and preloads a banner ad, a native ad and an app-open ad the first
 * time any subclass activity is created, storing each in AdStore for later screens. A static flag
 * in AdStore limits this work to once per process. SDK startup then picks its thread from flag
 * checks, and the ad loads use this activity as their context.
 */
package app.main;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.bk;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.j8_2;
import com.google.android.gms.internal.ads.ni;
import com.google.android.gms.internal.ads.o90;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.ads.rh;
import com.google.android.gms.internal.ads.xm;

import app.tasks.TaskRunner;
import app.util.AdStore;
import app.util.Analytics;

import e5.c2_2;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import i5.Logger2;

import java.util.ArrayList;

import scannerapp.barcodescanner.qrscanner.MainApp;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public abstract class BaseAdsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The flag is set before any other step, so if a later step throws, later activities still
        // skip setup.
        if (AdStore.initialized) {
            return;
        }
        AdStore.initialized = true;
        MainApp mainApp = MainApp.appContext;
        if (mainApp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        dd.d_2 initListener = new dd.d_2();
        c2_2 settingManager = c2_2.e();
        // Only the first caller starts the SDK initialization; later callers just register or return.
        boolean startInitialization = false;
        // Registration and the start decision share one lock, and the starting branch sets the
        // field it checks first, so a later caller in this block registers its listener instead of
        // starting again.
        synchronized (settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(initListener);
            } else {
                if (settingManager.d) {
                    settingManager.d().b().size();
                } else {
                    settingManager.c = true;
                    settingManager.b.add(initListener);
                    startInitialization = true;
                }
            }
        }
        if (startInitialization) {
            synchronized (settingManager.e) {
                try {
                    settingManager.c(mainApp);
                    settingManager.f.M2(new o90(1, settingManager));
                    settingManager.f.y0(new xm());
                    settingManager.g.getClass();
                    settingManager.g.getClass();
                } catch (RemoteException e) {
                    Logger2.j("MobileAdsSettingManager initialization failed", e);
                }
                qg.a(mainApp);
                // Both checks of a pair must pass. The first pair runs startup on the executor the
                // log calls the bg thread, the second pair runs it on another executor, and
                // otherwise it runs synchronously on this thread.
                if (!((Boolean) rh.a.s()).booleanValue() || !((Boolean) e5.r_2.d.c.a(qg.Ka)).booleanValue()) {
                    if (!((Boolean) rh.b.s()).booleanValue() || !((Boolean) e5.r_2.d.c.a(qg.Ka)).booleanValue()) {
                        Logger2.d("Initializing on calling thread");
                        settingManager.b(mainApp);
                    } else {
                        i5.c_2.b.execute(new TaskRunner(settingManager, 6, mainApp));
                    }
                } else {
                    Logger2.d("Initializing on bg thread");
                    i5.c_2.a.execute(new d8.a_2(settingManager, 4, mainApp));
                }
            }
        }
        ArrayList arrayList = new ArrayList();
        MobileAds.a(new x4.m_2(arrayList));
        j8_2 bannerHolder = new j8_2();
        // The banner view is created with this activity as its context and kept in the holder,
        // which AdStore holds after this activity is gone.
        x4.i adView = new ads.BannerAdView(this);
        bannerHolder.Z = adView;
        adView.setAdSize(x4.f_2.h);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        s3.q_2 requestBuilder = new s3.q_2(11);
        adView.a(new x4.e_2(requestBuilder));
        // Logged with name banner_scan, once per process, since this code runs only once.
        Analytics.logEvent("AdRequest", MapsKt.mapOf(new Pair("name", "banner_scan")));
        adView.setAdListener(new dd.c_2(0, bannerHolder));
        AdStore.scanBannerAd = bannerHolder;
        l6.e_2 nativeAdLoader = new l6.e_2(10, false);
        x4.c_2 adLoaderBuilder = new x4.c_2(this, "YOUR_NATIVE_AD_UNIT_ID");
        TabTitleStrategy nativeAdListener = new TabTitleStrategy(3, nativeAdLoader);
        try {
            // A failure to register the listener or the options is logged, and the loader is still
            // built.
            adLoaderBuilder.b.x3(new bk(1, nativeAdListener));
        } catch (RemoteException e3) {
            Logger2.j("Failed to add google native ad listener", e3);
        }
        adLoaderBuilder.b(new dd.c_2(1, nativeAdLoader));
        try {
            adLoaderBuilder.b.T1(new ni(4, false, -1, false, 1, null, false, 0, 0, false, 0));
        } catch (RemoteException e4) {
            Logger2.j("Failed to specify native ad options", e4);
        }
        nativeAdLoader.Y = adLoaderBuilder.a();
        nativeAdLoader.B();
        AdStore.detailNativeAd = nativeAdLoader;
        AdStore.appOpenAd = new hp();
        // The app-open ad is loaded with the other ads, so the first return from the background can show it.
        AdStore.appOpenAd.a(this);
    }
}
