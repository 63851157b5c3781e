/*
 * Renames a stored QR code by setting the model's title from the dialog's text, saving the model
 * through the DAO's insert, then showing an ad on the main thread.
 */
package app.qrscanner.actions

import android.widget.EditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.database.AppDatabase
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel
import app.util.Analytics

suspend fun renameQrc(payload: RenameDialog) {
    Analytics.logEvent("rename_ok", null)
    (payload.model as QrcDBModel).title = (payload.editText as EditText).text.toString()
    AppDatabase.getInstance().qrcLogDao.insert(payload.model as QrcDBModel)
    withContext(Dispatchers.Main) {
        showAd(payload)
    }
}
