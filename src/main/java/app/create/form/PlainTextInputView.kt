/*
 * Shows a single free-text field for building a text QR code and reports its content as plain text
 * data. The constructor inflates the layout, focuses the field, asks for the soft keyboard,
 * attaches a text watcher and clears the hint for some create types. The host activity reads the
 * typed text through isInputValid and getQRCodeData. When the create type is the clipboard one,
 * each time the window regains focus the field is refilled from the clipboard's plain-text
 * content.
 */
package app.create.form

import android.annotation.SuppressLint
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import app.create.ui.ActionType
import app.create.ui.QrCreateItem
import scannerapp.barcodescanner.qrscanner.R
import scannerapp.barcodescanner.qrscanner.model.QRCodeData
import scannerapp.barcodescanner.qrscanner.ui.create.CreateQRActivity

@SuppressLint("ViewConstructor")
internal class PlainTextInputView(activity: CreateQRActivity, private val createItemModel: QrCreateItem) :
    FrameLayout( activity), QRInputView {
    private val textInput: EditText
    @JvmField var inputChangeListener: InputChangeListener? = null

    init {
        // The layout must be inflated into this view before findViewById, or textInput would not
        // be found.
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.qrc_create_sub_text, this, true)
        textInput = findViewById(R.id.qrc_create_input)

        textInput.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT)

        textInput.addTextChangedListener(FieldTextWatcher(this, 6))

        // Branches are ActionType ordinals
        when (createItemModel.createType.ordinal) {
            24, 25, 26, 28, 30, 31 -> {
                textInput.setHint(null)
            }
            else -> {}
        }
    }

    override fun getView(): View = this

    override fun setOnInputChangeListener(listener: InputChangeListener) {
        inputChangeListener = listener
    }

    override fun launchApp() {}

    /**
     * Only a zero-length string is invalid, so input made only of spaces still counts as valid.
     */
    override fun isInputValid(): Boolean = !TextUtils.isEmpty(textInput.editableText.toString())

    override fun getQRCodeData(): QRCodeData = qrCodeData

    /**
     * Reads the live editable text on each access, so the QR data always matches the field at the
     * moment it is asked for.
     */
    private val qrCodeData: QRCodeData
        get() {
            val field = textInput.editableText.toString()
            return QRCodeData.Text(field)
        }

    override fun isPhoneBased(): Boolean = false

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // This runs on every focus gain, not just the first, so text typed since the last gain is
        // replaced whenever the clipboard holds plain text.
        if (hasWindowFocus && createItemModel.createType == ActionType.ClipBoard) {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboard.hasPrimaryClip() && clipboard.primaryClipDescription != null && clipboard.primaryClipDescription!!.hasMimeType(
                    ClipDescription.MIMETYPE_TEXT_PLAIN
                )
            ) {
                val clip = clipboard.primaryClip
                // Only the first clip item is used; a clip with no text on that item leaves the
                // field as it was.
                val item = clip?.getItemAt(0)
                val clipText = item?.text?.toString()
                if (clipText != null) {
                    val length = clipText.length
                    textInput.setText(clipText)
                    // Puts the cursor after the pasted text, e.g. a 5-character clip gives
                    // selection index 5.
                    textInput.setSelection(length)
                }
            }
        }
    }
}
