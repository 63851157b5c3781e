/*
 * DialogClickHandler is a dialog button listener whose behaviour is fixed by the action code given
 * at construction. Codes 0 and 1 both hide the soft keyboard from the RenameDialog's text field.
 * Code 0 then renames the stored QR code in a background coroutine through renameQrc, and code 1
 * dismisses the dialog. Every other code opens the store details page for the WarningActivity's
 * package, and shows a toast if no app can open it.
 */
package app.qrscanner.actions

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import scannerapp.barcodescanner.qrscanner.R
import scannerapp.barcodescanner.qrscanner.WarningActivity

/**
 * The payload type must match the action code: rename actions expect RenameDialog, any other code expects
 * WarningActivity, or the cast throws ClassCastException.
 */
class DialogClickHandler(
    private val action: Int,
    private val payload: Any?
) : DialogInterface.OnClickListener {
    /**
     * The which argument is never read; only the constructor's action code picks the branch.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            BUTTON_ID_RENAME_CONFIRMED -> {
                val payload = payload as RenameDialog
                // Hiding the keyboard needs the EditText's window token, so the field must still
                // be attached when the button is clicked.
                val imm = (payload.context as Context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((payload.editText as EditText).windowToken, 0)
                // renameQrc writes to the database, so it runs on IO; the GlobalScope coroutine is
                // not tied to the dialog and keeps running after it closes.
                GlobalScope.launch(Dispatchers.IO) {
                    renameQrc(payload)
                }
            }

            BUTTON_ID_RENAME_CANCELED -> {
                val payload = payload as RenameDialog
                val imm = (payload.context as Context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((payload.editText as EditText).windowToken, 0)
                // Only the cancel path dismisses here, and it throws if the dialog is null.
                dialog!!.dismiss()
            }

            else -> {
                // Opens this app's store listing
                val payload = payload as WarningActivity
                val referrer = "market://details?id=" + payload.packageName + "&referrer=utm_source%3Dplay.core.missingsplits"
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(referrer)
                )
                try {
                    payload.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(payload.application, R.string.no_available_app_found, Toast.LENGTH_SHORT).show()
                }

            }
        }
    }

    companion object {
        /**
         * Being private, these codes are set only inside this class, and any other value falls
         * into the store branch.
         */
        private const val BUTTON_ID_RENAME_CONFIRMED = 0
        private const val BUTTON_ID_RENAME_CANCELED = 1
    }

}
