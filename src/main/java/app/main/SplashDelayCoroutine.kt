/*
 * Waits 300 ms in the given coroutine scope, then opens MainActivity and finishes the splash
 * activity so it leaves the back stack.
 */
package app.main

import android.content.Intent

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import scannerapp.barcodescanner.qrscanner.ui.MainActivity
import scannerapp.barcodescanner.qrscanner.ui.SplashActivity

class SplashDelayCoroutine(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {

    /** The form SplashActivity builds it in; the continuation is not used. */
    constructor(activity: SplashActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking, and a cancelled scope stops here, skipping both steps.
        delay(300L)
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
