/*
 * Builds the input form for a contact QR code from four text fields: name, phone, email and
 * address. The name field gets focus and the soft keyboard on creation. Only the name is watched
 * and checked for validity. The other fields are read only when getQRCodeData builds a new contact
 * object from the current text.
 */
package app.create.form

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import app.create.ui.QrCreateItem
import scannerapp.barcodescanner.qrscanner.R
import scannerapp.barcodescanner.qrscanner.model.QRCodeData
import scannerapp.barcodescanner.qrscanner.ui.create.CreateQRActivity

class ContactInfoView @JvmOverloads constructor(
    activity: CreateQRActivity,
    createItemModel: QrCreateItem
) : FrameLayout(activity), QRInputView {

    private lateinit var nameInput: EditText
    private lateinit var phoneInput: EditText
    private lateinit var emailInput: EditText
    private lateinit var addressInput: EditText
    @JvmField var listener: InputChangeListener? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.qrc_create_sub_contact, this, true)

        nameInput = findViewById(R.id.qrc_create_et_contact_name)
        phoneInput = findViewById(R.id.qrc_create_et_contact_phone)
        emailInput = findViewById(R.id.qrc_create_et_contact_email)
        addressInput = findViewById(R.id.qrc_create_et_contact_address)

        nameInput.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(nameInput, InputMethodManager.SHOW_IMPLICIT)
        // Only the name gets a watcher, since validity depends on the name alone; edits to the
        // other fields trigger no validation here.
        nameInput.addTextChangedListener(FieldTextWatcher(this, 0))
    }

    override fun isInputValid(): Boolean {
        // The form is valid as soon as the name has at least one character, even a space, and
        // phone, email and address may all be empty.
        return !TextUtils.isEmpty(nameInput.editableText.toString())
    }

    override fun getView(): View = this

    override fun getQRCodeData(): QRCodeData {
        val name = nameInput.editableText.toString()
        val phone = phoneInput.editableText.toString()
        val email = emailInput.editableText.toString()
        val address = addressInput.editableText.toString()
        // Each call builds a new object, so earlier results do not change. The second and third
        // arguments are always empty strings and the last two are always null, whatever the user
        // typed.
        return QRCodeData.ContactInfo(name, "", "", phone, email, address, null, null)
    }

    override fun setOnInputChangeListener(listener: InputChangeListener) {
        this.listener = listener
    }

    override fun isPhoneBased(): Boolean = false

    override fun launchApp() {
    }
}
