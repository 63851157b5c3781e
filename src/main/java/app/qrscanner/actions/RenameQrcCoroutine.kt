package app.qrscanner.actions

import android.widget.EditText
import com.google.android.gms.internal.ads.zr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.database.AppDatabase
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel
import app.util.Analytics

suspend fun renameQrc(payload: zr) {
    Analytics.logEvent("rename_ok", null)
    (payload.Z as QrcDBModel).title = (payload.g0 as EditText).text.toString()
    // The edited record is written back through insert, then the ad is shown on the main thread.
    AppDatabase.getInstance().qrcLogDao.insert(payload.Z as QrcDBModel)
    withContext(Dispatchers.Main) {
        showAd(payload)
    }
}
