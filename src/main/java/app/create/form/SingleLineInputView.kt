/*
 * Shows a one-line text field whose input type, hint and character counter are set from the create
 * type's ActionType ordinal in the constructor. The constructor inflates the layout, focuses the
 * field, opens the soft keyboard, attaches a CharLimitWatcher given this view, and then applies
 * the per-type settings. maxLength, limitView and textInput are fields visible from outside the
 * class, so other code can read the limit and update the counter. When asked for its data, the
 * view returns a phone entry for the PHONE type and plain text for every other type.
 */
package app.create.form

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.create.ui.ActionType
import app.create.ui.QrCreateItem
import scannerapp.barcodescanner.qrscanner.R
import scannerapp.barcodescanner.qrscanner.model.QRCodeData
import scannerapp.barcodescanner.qrscanner.ui.create.CreateQRActivity

@SuppressLint("ViewConstructor")
internal class SingleLineInputView(
    activity: CreateQRActivity,
    private val createItemModel: QrCreateItem,
) : FrameLayout(activity), QRInputView {

    @JvmField val textInput: EditText
    @JvmField val limitView: TextView
    /**
     * Stays null unless the constructor picks a limited type (ordinals 20, 21, 22, 23); null means
     * no limit is shown.
     */
    @JvmField var maxLength: Int? = null

    @JvmField var inputChangeListener: InputChangeListener? = null

    /**
     * The field and the counter view are looked up only after inflating into this view; the
     * per-type branch below needs both.
     */
    init {
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.qrc_create_sub_text_single_line, this, true)
        textInput = findViewById(R.id.qrc_create_sns_phone_input)
        textInput.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT)

        limitView = findViewById(R.id.qrc_create_single_line_limit_tv)

        textInput.addTextChangedListener(CharLimitWatcher(this))

        // Branches are ActionType ordinals
        when (createItemModel.createType.ordinal) {
            // Ordinals 27 and 29 take plain text input with no hint and no counter.
            27 -> {
                textInput.setHint(null)
                textInput.inputType = InputType.TYPE_CLASS_TEXT
                limitView.text = null
                limitView.visibility = GONE
            }

            29 -> {
                textInput.setHint(null)
                textInput.inputType = InputType.TYPE_CLASS_TEXT
                limitView.text = null
                limitView.visibility = GONE
            }

            22 -> {
                textInput.setHint(null)
                maxLength = 8
                textInput.inputType = InputType.TYPE_CLASS_TEXT
                limitView.text = "0/$maxLength"
                limitView.visibility = VISIBLE
            }

            // Ordinals 21 and 23 share a limit of 12, so the counter starts at "0/12".
            21,
            23 -> {
                textInput.setHint(null)
                maxLength = 12
                textInput.inputType = InputType.TYPE_CLASS_TEXT
                limitView.text = "0/$maxLength"
                limitView.visibility = VISIBLE

            }

            20 -> {
                textInput.setHint(null)
                maxLength = 7
                textInput.inputType = InputType.TYPE_CLASS_TEXT
                limitView.text = "0/$maxLength"
                limitView.visibility = VISIBLE
            }

            // Ordinal 8 switches to the phone keypad and sets the phone hint, with no counter.
            8 -> {
                textInput.setHint(R.string.Phone)
                textInput.inputType = InputType.TYPE_CLASS_PHONE
                limitView.text = null
                limitView.visibility = GONE
            }

            else -> Unit
        }
    }

    override fun getView(): View = this

    override fun setOnInputChangeListener(listener: InputChangeListener) {
        inputChangeListener = listener
    }

    override fun launchApp() {
    }

    /**
     * Only a zero-length string fails, so an entry of spaces passes.
     */
    override fun isInputValid(): Boolean = !TextUtils.isEmpty(textInput.editableText.toString())

    override fun getQRCodeData(): QRCodeData = qrCodeData

    private val qrCodeData: QRCodeData
        get() {
            // The choice is by ActionType value, not ordinal, and only PHONE yields phone data;
            // e.g. "12345" under PHONE gives QRCodeData.Phone("12345").
            return when (createItemModel.createType) {
                ActionType.PHONE -> {
                    val field = textInput.editableText.toString()
                    QRCodeData.Phone(field)
                }

                else -> {
                    val field = textInput.editableText.toString()
                    QRCodeData.Text(field)
                }
            }
        }

    override fun isPhoneBased(): Boolean = false

    private inner class TruncatingWatcher() : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            maxLength?.let { max ->
                val length = editable?.length ?: 0
                limitView.text = "$length/$max"
                if (length > max) {
                    editable?.delete(max, editable.length)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
}
