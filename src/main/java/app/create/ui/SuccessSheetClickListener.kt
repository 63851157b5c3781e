package app.create.ui

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.FileProvider
import scannerapp.barcodescanner.qrscanner.R
import java.io.File
import java.io.FileOutputStream

/**
 * The buttons of the result page: 0 back to the form, 1 done (closes the create screen), 2 save
 * the image to the gallery (asking for the storage permission where needed), 3 share the image
 * (a JPEG in the cache folder, handed on through the app's FileProvider).
 */
class SuccessSheetClickListener(val fragment: CreateSuccessFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.parentFragmentManager.popBackStack()
            1 -> fragment.requireActivity().finish()
            2 -> fragment.storagePermissionController.requestSave()
            else -> {
                val bitmap = fragment.qrBitmap ?: return
                val context = fragment.requireContext()
                val file = File(context.cacheDir, "QrCode_" + System.currentTimeMillis() + ".jpg")
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                val send = Intent(Intent.ACTION_SEND)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                fragment.startActivity(Intent.createChooser(send, context.getString(R.string.Share)))
            }
        }
    }
}
