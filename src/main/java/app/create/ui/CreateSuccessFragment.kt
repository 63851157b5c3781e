/*
 * Shows the result page once a code is created. onCreate takes the bitmap stored on
 * CreateQRActivity, sets up a StoragePermissionController and logs a page view. onCreateView puts
 * that bitmap in the preview and sends the two title buttons and the save and share buttons to
 * SuccessSheetClickListener with indices 0 to 3. The activity shows the covering container before
 * adding this page, and onDestroyView hides it again.
 */
package app.create.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.main.SuccessActionHandler
import app.permission.StoragePermissionController
import app.util.Analytics
import scannerapp.barcodescanner.qrscanner.R
import scannerapp.barcodescanner.qrscanner.ui.create.CreateQRActivity
import scannerapp.barcodescanner.qrscanner.ui.widget.QrcTitleView

class CreateSuccessFragment : Fragment() {

    // The host is the activity the page is attached to, so the system can re-create the page.
    private val host: CreateContract get() = requireActivity() as CreateContract

    /**
     * onCreate fills this before onCreateView reads it, because the fragment lifecycle always runs
     * onCreate first.
     */
    var qrBitmap: Bitmap? = null
    lateinit var storagePermissionController: StoragePermissionController
    var saveHelper: SuccessActionHandler? = null

    /**
     * Hides the keyboard whenever the page leaves the foreground, using the activity's decor view
     * token.
     */
    override fun onPause() {
        super.onPause()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)
    }

    /**
     * The host is cast to CreateQRActivity, so this throws if the hosting activity is some other
     * CreateContract.
     */
    fun finishCreate() {
        (host as CreateQRActivity).processBitmap()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storagePermissionController = StoragePermissionController(this, this)
        // The bitmap is read from the activity, where CreateActionListener stores it before the
        // fragment transaction.
        qrBitmap = (host as CreateQRActivity).qrBitmap
        Analytics.logEvent("page_view", mapOf("name" to "create_result_page"))
    }

    /**
     * The page is gone (its back button, the system Back, or done): the container that covered the
     * form is hidden again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (host as CreateQRActivity).createSuccessContainer.apply {
            visibility = View.GONE
            isClickable = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.create_qr_bottom_dialog, container, false)
        val titleView = view.findViewById<QrcTitleView>(R.id.qrc_title_layout)
        // The indices run 0 for left and 1 for right in the title, 2 for save and 3 for share.
        titleView.getLeftButton().setOnClickListener(
            SuccessSheetClickListener(this, 0)
        )
        titleView.getRightFuncBtn().setOnClickListener(
            SuccessSheetClickListener(this, 1)
        )
        view.findViewById<TextView>(R.id.qr_create_sheet_success_save).setOnClickListener(
            SuccessSheetClickListener(
                this,
                2
            )
        )
        view.findViewById<TextView>(R.id.qr_create_sheet_success_share).setOnClickListener(
            SuccessSheetClickListener(this, 3)
        )

        // The safe call skips a missing ImageView, and a null qrBitmap leaves the preview empty.
        view.findViewById<ImageView>(R.id.qr_create_sheet_success_qr).also {
            it?.setImageBitmap(qrBitmap)
        }

        return view
    }
}
