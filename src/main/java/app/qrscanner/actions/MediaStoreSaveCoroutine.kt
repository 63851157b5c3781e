/*
 * Saves a bitmap as a quality-100 JPEG under Pictures/QR Scanner through MediaStore, which needs
 * Android Q for RELATIVE_PATH and IS_PENDING. saveBitmapToMediaStore inserts a pending row, writes
 * the image through the returned Uri, clears the pending flag, then shows a toast on the main
 * thread. If any step throws, it deletes the row instead. MediaStoreSaveCoroutine wraps that call
 * as a suspend block, and showSavedToast runs SaveToastCoroutine with the scope as receiver.
 */
package app.qrscanner.actions

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.AppContextHolder

@RequiresApi(Build.VERSION_CODES.Q)
suspend fun saveBitmapToMediaStore(image: Bitmap) {
    // The millisecond timestamp makes each saved name distinct, for example
    // QR_Scanner_1700000000000.jpg.
    val imageName = "QR_Scanner_" + System.currentTimeMillis() + ".jpg"
    val directory = Environment.DIRECTORY_PICTURES + "/QR Scanner/"

    val imagesCollection = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        //We can read and write the media
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    } else {
        MediaStore.Images.Media.INTERNAL_CONTENT_URI
    }

    val imageDetails = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        put(MediaStore.Images.Media.RELATIVE_PATH, directory)
        // While IS_PENDING is 1, other apps do not see the item, so a half-written file stays
        // hidden.
        put(MediaStore.Images.Media.IS_PENDING, 1)
    }

    val imageUri = AppContextHolder.getContext().contentResolver.insert(imagesCollection, imageDetails)
    // A null Uri means no row exists, so there is nothing to write or clean up, and no toast
    // appears.
    if (imageUri == null) {
        // Handle the failure to create a new row in the MediaStore
        return
    }

    var outputStream: OutputStream? = null
    try {
        outputStream =
            AppContextHolder.getContext().contentResolver.openOutputStream(imageUri)
        // If openOutputStream returns null, the !! throws, and the catch below deletes the row.
        image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream!!)

        // Clearing first makes the update change only IS_PENDING.
        imageDetails.clear()
        imageDetails.put(MediaStore.Images.Media.IS_PENDING, 0)
        AppContextHolder.getContext().contentResolver.update(imageUri, imageDetails, null, null)

        // The toast is inside the try, so an exception it throws also deletes the saved row.
        withContext(Dispatchers.Main) { showSavedToast(directory) }
    } catch (e: Exception) {
        e.printStackTrace()
        // Deleting the row leaves no pending entry behind after a failed write.
        AppContextHolder.getContext().contentResolver.delete(imageUri, null, null)
    } finally {
        try {
            // The finally closes the stream on both paths, and any close error is ignored.
            outputStream?.close()
        } catch (e: IOException) {
            // Ignore
        }
    }
}

/** The block CreateQRActivity.processBitmap launches from Android Q on: saves the image to MediaStore. */
@RequiresApi(Build.VERSION_CODES.Q)
class MediaStoreSaveCoroutine(private val image: Bitmap) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        saveBitmapToMediaStore(image)
    }
}

/** The "saved to" toast for the folder; its body is SaveToastCoroutine. */
@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.showSavedToast(directory: String) {
    (SaveToastCoroutine(directory, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}
