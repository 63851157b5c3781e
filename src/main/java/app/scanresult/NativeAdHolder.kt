/*
 * Holds one of two unrelated setups in the same untyped fields, and each method casts those fields
 * back to what its constructor stored. The first constructor keeps an executor, a diagnostics
 * callback, a name and a file, and picks an SDK-specific byte array; result and
 * openStreamFromAssets rely on that setup. The second constructor inflates a native ad layout into
 * a NativeAdView, adds it to the given frame, and binds the ad held in AdStore.detailNativeAd;
 * bindNativeAd relies on that setup. Binding runs once when the holder is built and again from the
 * listener whenever an ad loads later.
 */
package app.scanresult

import app.util.AdStore
import android.content.Context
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
import profileinstaller.DiagnosticsCallback
import profileinstaller.DiagnosticsResult
import profileinstaller.ProfileVersion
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

    /**
     * Becomes true only once bindNativeAd has put an ad into the view.
     */
    var adLoaded = false

    /**
     * The logo ImageView when built from a frame, or the name String in the other constructor.
     */
    val iconView: Any

    /**
     * The title TextView when built from a frame, or the chosen byte array in the other
     * constructor, which is null below SDK 24.
     */
    val headlineView: Any?

    val bodyView: Any

    /**
     * The install TextView when built from a frame, or the DiagnosticsCallback that
     * openStreamFromAssets notifies.
     */
    val callToActionView: Any

    /**
     * The host FrameLayout whose visibility bindNativeAd switches, or the Executor that result
     * posts to.
     */
    val container: Any

    constructor(manager: AssetManager, executor: Executor, diagnostics: DiagnosticsCallback, name: String, file: File) {
        adLoaded = false
        container = executor
        callToActionView = diagnostics
        iconView = name
        bodyView = file
        // Chooses the byte array matching the device's SDK level.
        val sdk = Build.VERSION.SDK_INT
        var version: ByteArray? = null
        // For example, SDK 26 takes V005_O, SDK 30 takes V010_P and SDK 33 takes V015_S.
        if (sdk >= 24) {
            if (sdk >= 31) {
                version = ProfileVersion.V015_S
            } else {
                when (sdk) {
                    24, 25 -> version = ProfileVersion.V001_N
                    26 -> version = ProfileVersion.V005_O
                    27 -> version = ProfileVersion.V009_O_MR1
                    28, 29, 30 -> version = ProfileVersion.V010_P
                }
            }
        }
        this.headlineView = version
    }

    /**
     * Posts a DiagnosticsResult carrying this holder, code and data to the stored executor, so the
     * work runs there and not on the caller's thread.
     */
    fun result(code: Int, data: Serializable) {
        (container as Executor).execute(DiagnosticsResult(this, code, data, 4))
    }

    /**
     * The asset is opened through a file descriptor, and for an asset stored compressed in the APK
     * this throws FileNotFoundException. When the message mentions compression, the callback is
     * told. Every not-found case returns null, and any other IOException propagates.
     */
    @Throws(IOException::class)
    fun openStreamFromAssets(manager: AssetManager, path: String): FileInputStream? {
        try {
            return manager.openFd(path).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null && message.contains("compressed")) {
                (callToActionView as DiagnosticsCallback).onDiagnosticReceived()
            }
            return null
        }
    }

    constructor(frame: FrameLayout) {
        container = frame
        val systemService: Any? = frame.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val inflater = systemService as LayoutInflater
        this.adView = NativeAdView(frame.context)
        // The layout is inflated with no parent and is attached to the NativeAdView just below.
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
        // The ad view fills the frame's width and takes only the height of its content.
        frame.addView(this.adView as View, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        // Replaces any listener already on the shared ad slot, so an ad that finishes loading
        // after this view exists is bound here.
        AdStore.detailNativeAd.listener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                bindNativeAd()
            }
        }
        // Binds at once in case the ad loaded before this holder was built.
        bindNativeAd()
    }

    fun bindNativeAd() {
        val frame = container as View
        if (AdStore.detailNativeAd.nativeAd != null) {
            // The frame shows only when an ad is stored.
            frame.visibility = View.VISIBLE

            val ad = AdStore.detailNativeAd.nativeAd as NativeAd?
            nativeAd = ad
            if (ad != null) {
                (iconView as ImageView).setImageDrawable(ad.icon?.drawable)
                (headlineView as TextView).setText(ad.headline)
                (bodyView as TextView).setText(ad.body)
                (callToActionView as TextView).setText(ad.callToAction)
                (adView as NativeAdView).setNativeAd(ad)
                adLoaded = true
                // Taking the ad out of the store keeps a later holder from binding the same ad
                // again.
                AdStore.detailNativeAd.nativeAd = null
            }

            AdStore.detailNativeAd.clearAd()
        } else {
            // GONE, not INVISIBLE, so the empty ad slot takes no space.
            frame.visibility = View.GONE
            AdStore.detailNativeAd.clearAd()
        }
    }
}
