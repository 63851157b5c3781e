package app.scanresult

import app.util.AdStore
import android.content.res.AssetManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.internal.ads.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import scannerapp.barcodescanner.qrscanner.R
import y2.b_2
import y2.c_2
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor

class NativeAdHolder {

    @JvmField
    var nativeAd: NativeAd? = null

    var adView: Any? = null

    var adLoaded = false

    val iconView: Any

    val headlineView: Any?

    val bodyView: Any

    val callToActionView: Any

    val container: Any

    /**
     * The fields hold different types depending on the constructor, so each cast elsewhere fits
     * only one of the two constructors.
     */
    constructor(manager: AssetManager, executor: Executor, diagnostics: b_2, name: String, file: File) {
        adLoaded = false
        container = executor
        callToActionView = diagnostics
        iconView = name
        bodyView = file
        // Chooses the byte array matching the device's SDK level.
        val sdk = Build.VERSION.SDK_INT
        var version: ByteArray? = null
        // Below SDK 24 no array is chosen and this stays null, and SDK 31 and above share one
        // array.
        if (sdk >= 24) {
            if (sdk >= 31) {
                version = c_2.d
            } else {
                when (sdk) {
                    24, 25 -> version = c_2.h
                    26 -> version = c_2.g
                    27 -> version = c_2.f
                    28, 29, 30 -> version = c_2.e
                }
            }
        }
        this.headlineView = version
    }

    fun runOnExecutor(code: Int, data: Serializable) {
        (container as Executor).execute(v.h_2(this, code, data, 4))
    }

    @Throws(IOException::class)
    fun getReadTimeout(manager: AssetManager, path: String): FileInputStream? {
        try {
            return manager.openFd(path).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            // Every failed open returns null, but only failures whose message mentions compressed
            // go to diagnostics.
            if (message != null && message.contains("compressed")) {
                (callToActionView as b_2).e()
            }
            return null
        }
    }

    constructor(frame: FrameLayout) {
        container = frame
        val systemService: Any? = frame.context.getSystemService("layout_inflater")
        val inflater = systemService as LayoutInflater
        this.adView = NativeAdView(frame.context)
        val inflate = inflater.inflate(R.layout.scan_result_native_ad, null)
        this.callToActionView = inflate.findViewById<TextView>(R.id.scan_result_ad_install)
        this.iconView = inflate.findViewById<ImageView>(R.id.scan_result_ad_logo)
        this.headlineView = inflate.findViewById<TextView>(R.id.scan_result_ad_title)
        this.bodyView = inflate.findViewById<TextView>(R.id.scan_result_ad_description)
        (adView as NativeAdView).addView(inflate)

        (adView as NativeAdView).setIconView(iconView as View)
        (adView as NativeAdView).setHeadlineView(headlineView as View)
        (adView as NativeAdView).setBodyView(bodyView as View)
        (adView as NativeAdView).setCallToActionView(callToActionView as View)
        // -1 is MATCH_PARENT for width and -2 is WRAP_CONTENT for height.
        frame.addView(this.adView as View, FrameLayout.LayoutParams(-1, -2))
        // If the ad loads after this holder is built, the listener binds it then.
        AdStore.detailNativeAd.listener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                bindNativeAd()
            }
        }
        bindNativeAd()
    }

    fun bindNativeAd() {
        val frame = container as View
        if (AdStore.detailNativeAd.nativeAd != null) {
            // A visibility of 0 is View.VISIBLE and 8 is View.GONE, so the frame shows only when
            // an ad is stored.
            frame.visibility = 0

            val ad = AdStore.detailNativeAd.nativeAd as NativeAd?
            nativeAd = ad
            if (ad != null) {
                (iconView as ImageView).setImageDrawable(ad.icon?.drawable)
                (headlineView as TextView).setText(ad.headline)
                (bodyView as TextView).setText(ad.body)
                (callToActionView as TextView).setText(ad.callToAction)
                (adView as NativeAdView).setNativeAd(ad)
                adLoaded = true
                // Clearing the stored ad means each loaded ad is bound to one holder only.
                AdStore.detailNativeAd.nativeAd = null
            }

            AdStore.detailNativeAd.clearAd()
        } else {
            frame.visibility = 8
            AdStore.detailNativeAd.clearAd()
        }
    }
}
