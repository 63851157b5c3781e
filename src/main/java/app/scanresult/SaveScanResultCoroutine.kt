/*
 * Deletes the given scan record from the QRC log table on the caller's dispatcher. It then
 * switches to the main thread to finish the activity through FinishActivityCoroutine. It must be
 * invoked from a coroutine.
 */
package app.scanresult

import app.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel
import scannerapp.barcodescanner.qrscanner.ui.scan.ScanResultActivity

class SaveScanResultCoroutine(
    val model: QrcDBModel,
    val activity: ScanResultActivity
) {
    suspend operator fun invoke() {
        AppDatabase.instance.qrcLogDao.deleteAll(arrayListOf(model))
        withContext(Dispatchers.Main) {
            FinishActivityCoroutine(activity)()
        }
    }
}
