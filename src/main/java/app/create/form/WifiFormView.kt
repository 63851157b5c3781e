/*
 * Builds the Wi-Fi entry form inside CreateQRActivity: it inflates a layout with name and password
 * fields and a security-type label, focuses the name field and asks for the keyboard. Each field
 * gets an InputWatcher, tagged 0 for the name and 1 for the password, that is built with this
 * view. Tapping the type label shows one choice dialog, created on the first tap and kept
 * afterwards. getQRCodeData packs the chosen type's authentication, the name and the password into
 * QRCodeData.Wifi, with the last argument fixed to false.
 */
package app.create.form

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.create.ui.QrCreateItem
import scannerapp.barcodescanner.qrscanner.R
import scannerapp.barcodescanner.qrscanner.model.QRCodeData
import scannerapp.barcodescanner.qrscanner.ui.create.CreateQRActivity

class WifiFormView(val activity: CreateQRActivity, createItemModel: QrCreateItem) : FrameLayout(activity), QRInputView {

    val wifiNameInput: EditText
    val wifiPasswordInput: EditText
    val wifiTypeTV: TextView
    /**
     * Starts as WPA, and init copies its label into wifiTypeTV.
     */
    var wifiType = WifiSecurityType.WPA
    var wifiTypeDialog: ChoiceDialogFragment? = null
    /**
     * Stays null until setOnInputChangeListener stores a listener.
     */
    @JvmField var inputChangeListener: InputChangeListener? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.qrc_create_sub_wifi, this, true)
        wifiNameInput = findViewById(R.id.qrc_create_et_wifi_name)
        wifiPasswordInput = findViewById(R.id.qrc_create_et_wifi_password)
        wifiTypeTV = findViewById(R.id.qrc_create_tv_wifi_type)

        // SHOW_IMPLICIT marks the keyboard request as not made directly by the user, so the system
        // may decline it.
        wifiNameInput.requestFocus()
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(wifiNameInput, InputMethodManager.SHOW_IMPLICIT)

        wifiNameInput.addTextChangedListener(InputWatcher(this, 0))

        wifiPasswordInput.addTextChangedListener(InputWatcher(this, 1))

        wifiTypeTV.setText(wifiType.label)
        wifiTypeTV.setOnClickListener {
            // The dialog is built only on the first tap; later taps call show again on the same
            // instance under the same tag.
            if (wifiTypeDialog == null) {
                wifiTypeDialog = ChoiceDialogFragment(0, LambdaAdapter(0, this))
            }
            wifiTypeDialog!!.show(activity.supportFragmentManager, "CreateTypeChoice")
        }
    }

    /**
     * Valid only when both texts have at least one character; TextUtils.isEmpty checks length
     * only, so a single space counts as input.
     */
    override fun isInputValid(): Boolean {
        return !(TextUtils.isEmpty(wifiNameInput.text.toString()) || TextUtils.isEmpty(
            wifiPasswordInput.text.toString()
        ))
    }

    override fun getQRCodeData(): QRCodeData {
        return QRCodeData.Wifi(
            wifiType.authentication,
            wifiNameInput.text.toString(), wifiPasswordInput.text.toString(),
            false
        )
    }

    override fun isPhoneBased(): Boolean {
        return false
    }

    override fun launchApp() {

    }

    override fun setOnInputChangeListener(listener: InputChangeListener) {
        inputChangeListener = listener;
    }

    override fun getView(): View {
        return this;
    }
}
