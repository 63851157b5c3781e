/*
 * Hosts the scan, create and history tabs as fragments in one container and switches between them
 * with hide and show, so each fragment keeps its state. onCreate builds the fragments, gives each
 * tab view a click listener, opens the scan tab and places the banner from AdStore.scanBannerAd
 * below the fragments. onResume may show a rating sheet at fixed successful-scan counts. The
 * lifecycle listener and adListener are registered in onCreate and released in onDestroy, so those
 * two methods must stay paired.
 */
package scannerapp.barcodescanner.qrscanner.ui

import ads.BannerAdView
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import rating.RateState
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2
import prefs.PrefsWrapper
import app.history.HistoryStore
import app.main.BaseAdsActivity
import app.main.CreateFragment
import app.history.HistoryFragment
import app.main.MainActivityHolder
import app.main.MainNavigationClickListener
import app.main.ScanFragment
import app.main.MainTab
import rating.RateBottomSheet
import scannerapp.barcodescanner.qrscanner.MainApp
import scannerapp.barcodescanner.qrscanner.R
import app.util.AdController
import app.util.AdStore
import app.util.Analytics
import app.util.AppPrefs

class MainActivity : BaseAdsActivity() {

    var scanTab: TextView? = null
    var createTab: TextView? = null
    var historyTab: TextView? = null
    /**
     * Starts as UNKNOWN so the first showTab call always differs from it and runs, with no
     * previous fragment to hide.
     */
    var currentTab = MainTab.UNKNOWN
    var scanFragment: ScanFragment? = null
    var createFragment: CreateFragment? = null
    var historyFragment: HistoryFragment? = null
    lateinit var fragmentContainer: FrameLayout
    lateinit var bannerContainer: RelativeLayout
    /**
     * Added to the app-wide listener list in onCreate and removed in onDestroy; without the
     * removal, that list would keep holding this activity.
     */
    val lifecycleListener = MainActivityHolder(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tabs' fragments are made anew below, so the saved ones are not restored beside them.
        super.onCreate(null)
        setContentView(R.layout.main_act)
        scanFragment = ScanFragment()
        createFragment = CreateFragment()
        historyFragment = HistoryFragment()
        fragmentContainer = findViewById(R.id.main_fragment_container)
        scanTab = findViewById(R.id.tab_scan)
        createTab = findViewById(R.id.tab_create)
        historyTab = findViewById(R.id.tab_history)
        // Each tab view gets its own listener instance carrying a distinct index, 0, 1 or 2.
        scanTab?.setOnClickListener(MainNavigationClickListener(this, 0))
        createTab?.setOnClickListener(MainNavigationClickListener(this, 1))
        historyTab?.setOnClickListener(MainNavigationClickListener(this, 2))
        // An IllegalStateException from the first fragment transaction is swallowed, so the banner
        // and listener setup below still runs.
        try {
            showTab(MainTab.SCAN)
        } catch (ignored: IllegalStateException) {
        }

        bannerContainer = findViewById(R.id.main_activity_banner_ad_view)
        val bannerHolder = AdStore.scanBannerAd
        // Set here, and cleared in onDestroy only if the holder still points to this instance, so
        // a newer activity's listener is not dropped.
        bannerHolder.g0 = adListener
        showBannerAd()

        MainApp.lifecycleCallbacks.listeners.add(lifecycleListener)
    }

    override fun onBackPressed() {
        // While history items are being selected, Back only clears the selection and leaves
        // selection mode instead of closing the screen.
        if (historyFragment != null && HistoryStore.selectionMode.value == true) {
            HistoryStore.clearSelectedItems()
            HistoryStore.setSelectionMode(false)
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        MainApp.lifecycleCallbacks.listeners.remove(lifecycleListener)
        // The app-wide banner holder lets go of this screen's listener.
        if (AdStore.scanBannerAd.g0 === adListener) AdStore.scanBannerAd.g0 = null
    }

    override fun onResume() {
        super.onResume()
        // The rating sheet needs all of these: no stored have_rate flag, checkDue set, the current
        // success count not yet in shownAtCounts, and that count being one of the listed values.
        // For example, with count 3 and shownAtCounts holding 1, the sheet opens and 3 is
        // recorded, so later resumes at count 3 skip it.
        val rateState: RateState = AdController.rateState()
        if (!(AppPrefs.prefs.sharedPreferences as SharedPreferences).getBoolean("have_rate", false)) {
            if (rateState.checkDue) {
                if (!rateState.shownAtCounts.contains(rateState.scanSuccessCount)) {
                    when (rateState.scanSuccessCount) {
                        // The sheet appears only for these counts, and at most once per
                        // count, because the count is added to shownAtCounts after showing.
                        1, 3, 6, 9 -> {
                            val mapAnalytic = mapOf(Pair("rate_count", w1_2.y(AdController.rateState().scanSuccessCount, "count_")))
                            Analytics.logEvent("rate", mapAnalytic)
                            // A sheet left under the same tag is removed first, so an earlier
                            // sheet is not left beside the new one.
                            val fragment: Fragment? = supportFragmentManager.findFragmentByTag("RateSheetFragment")
                            if (fragment != null) {
                                supportFragmentManager.beginTransaction().remove(fragment).commit()
                            }
                            RateBottomSheet().show(supportFragmentManager, "RateSheetFragment")
                            val rateState2 = AdController.rateState()
                            rateState2.shownAtCounts.add(rateState2.scanSuccessCount)
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the banner held by AdStore.scanBannerAd into this screen's container; nothing happens
     * unless its X is true and its Z is a non-null BannerAdView.
     */
    fun showBannerAd() {
        val bannerHolder = AdStore.scanBannerAd
        if (bannerHolder.X) {
            val banner: BannerAdView? = bannerHolder.Z as BannerAdView?
            if (banner != null) {
                val bannerHolder2 = AdStore.scanBannerAd
                if (bannerHolder2.X && banner != null) {
                    bannerHolder2.Y = banner
                }
                // A view can have only one parent, and addView throws if the banner is still
                // attached elsewhere, so it is detached first.
                var bannerView: View? = bannerHolder2.Y as BannerAdView?
                if (bannerView != null) {
                    (bannerView.parent as? ViewGroup)?.removeView(bannerView)
                }
                bannerView = bannerHolder2.Y as BannerAdView?
                if (bannerView != null && bannerView.parent != null) {
                    val bannerParent = bannerView.parent as ViewGroup
                    bannerParent.removeView(bannerView)
                }
                if (bannerView != null) {
                    bannerContainer.visibility = View.VISIBLE
                    bannerContainer.addView(bannerView)
                    // Keep the fragments above the banner
                    val params = fragmentContainer.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.ABOVE, bannerContainer.id)
                    fragmentContainer.layoutParams = params
                }
            }
        }
    }

    val adListener = PrefsWrapper(15, this)

    /**
     * Switching from SCAN to HISTORY hides the scan fragment, then either adds the history
     * fragment on its first visit or just shows it later, all in one committed transaction;
     * choosing the current tab does nothing.
     */
    fun showTab(tab: MainTab) {
        if (currentTab != tab) {
            val lastTab = currentTab
            currentTab = tab
            val show: Fragment
            when (currentTab) {
                MainTab.SCAN -> {
                    scanTab?.isSelected = true
                    createTab?.isSelected = false
                    historyTab?.isSelected = false
                    show = scanFragment!!
                }
                MainTab.CREATE -> {
                    scanTab?.isSelected = false
                    createTab?.isSelected = true
                    historyTab?.isSelected = false
                    show = createFragment!!
                }
                MainTab.HISTORY -> {
                    scanTab?.isSelected = false
                    createTab?.isSelected = false
                    historyTab?.isSelected = true
                    show = historyFragment!!
                }
                MainTab.UNKNOWN -> return
            }
            val transaction = supportFragmentManager.beginTransaction()
            when (lastTab) {
                MainTab.SCAN -> transaction.hide(scanFragment!!)
                MainTab.CREATE -> transaction.hide(createFragment!!)
                MainTab.HISTORY -> transaction.hide(historyFragment!!)
                MainTab.UNKNOWN -> {
                }
            }
            // isAdded separates first visits, which add the fragment to the container, from later
            // ones, which only unhide it, so no fragment is added twice.
            if (show.isAdded) {
                transaction.show(show)
            } else {
                transaction.add(R.id.main_fragment_container, show)
            }
            transaction.commit()
        }
    }
}
