package app.qrscanner.actions

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.AppContextHolder

suspend fun saveBitmapToFile(image: Bitmap?) {
    // Public Pictures/QR Scanner folder, created on the first save.
    val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "QR Scanner")
    if (!dir.exists()) {
        dir.mkdirs()
    }

    val fileName = "QrCode_" + System.currentTimeMillis() + ".jpg"
    val file = File(dir, fileName)

    try {
        val fOut: OutputStream = FileOutputStream(file)
        image?.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
        fOut.flush()
        fOut.close()
        // The scan broadcast lets the media index pick up the new file so galleries list it.
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(file)
        scanIntent.data = uri

        AppContextHolder.getContext().sendBroadcast(scanIntent)
    } catch (e: IOException) {
        e.printStackTrace()
        return
    }

    // The toast runs on the main thread once the file is written; after an IOException there is none.
    withContext(Dispatchers.Main) { showFileToast(dir) }
}

/** The block CreateQRActivity.processBitmap launches below Android Q: saves the image as a file. */
class FileSaveCoroutine(private val image: Bitmap?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        saveBitmapToFile(image)
    }
}

/** The "saved to" toast for the folder; its body is SaveFileToastCoroutine. */
@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.showFileToast(dir: File) {
    (SaveFileToastCoroutine(dir, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}
