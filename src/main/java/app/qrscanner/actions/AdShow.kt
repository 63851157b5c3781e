package app.qrscanner.actions

import app.util.AdController
import kotlinx.coroutines.GlobalScope

/**
 * After a rename, on the main thread: the interstitial point, then the rename dialog's callback through
 * AdShowCoroutine (it shows the new name where the code is listed).
 */
fun showAd(payload: RenameDialog) {
    AdController.showAd()
    AdShowCoroutine(payload, null).invoke(GlobalScope, null)
}
