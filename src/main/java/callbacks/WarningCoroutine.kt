package callbacks

import android.app.AlertDialog
import app.qrscanner.actions.DialogClickHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import scannerapp.barcodescanner.qrscanner.R
import scannerapp.barcodescanner.qrscanner.WarningActivity

/**
 * Run on the main thread each time WarningActivity resumes: tells the user the install is incomplete
 * and offers the store listing (DialogClickHandler kind 2). The dialog is kept in
 * activity.alertDialog so that onPause can close it; closing it without the button ends the screen.
 */
class WarningCoroutine(
    private val activity: WarningActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.isFinishing) {
            return
        }
        activity.alertDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.warning_title)
            .setMessage(R.string.warning_message)
            .setPositiveButton(R.string.warning_button, DialogClickHandler(2, activity))
            .setOnCancelListener { activity.finish() }
            .show()
    }
}
