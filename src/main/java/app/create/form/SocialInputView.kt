/*
 * Collects a social profile name or address and turns it into QR data, using two tabs that switch
 * between a username entry and a URL entry. The constructor looks up the field and the two tab
 * buttons, shows the keyboard and wires a text watcher and the tab listeners. It then calls
 * updateButtonStates, which both TabClickListener instances call again after changing
 * leftSelected. getQRCodeData turns a bare name into a per-type URI and passes full addresses
 * through unchanged. launchApp opens the matching app, or a web page if starting the app fails.
 */
package app.create.form

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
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
internal class SocialInputView(
    activity: CreateQRActivity,
    private val createItemModel: QrCreateItem,
) : FrameLayout(activity), QRInputView {

    @JvmField var inputChangeListener: InputChangeListener? = null

    private val textInput: EditText
    private val leftButton: TextView
    private val rightButton: TextView
    /**
     * True when the left (username) tab is chosen; it decides only the button styling and the
     * hint, while the QR data is built the same way for either tab.
     */
    @JvmField var leftSelected: Boolean = true

    init {
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.qrc_create_sub_sns_common, this, true)

        textInput = findViewById(R.id.qrc_create_sns_common_input)
        leftButton = findViewById(R.id.qrc_create_sns_common_tab_left_btn)
        rightButton = findViewById(R.id.qrc_create_sns_common_right_btn)

        textInput.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT)

        // Each tab listener carries a fixed side, so a tap stores that side in leftSelected and
        // repaints both buttons.
        textInput.addTextChangedListener(FieldTextWatcher(this, 3))
        leftButton.setOnClickListener(TabClickListener(true))
        rightButton.setOnClickListener(TabClickListener(false))

        // Called last, after all three views are assigned, so the first paint shows the left tab
        // selected along with its hint.
        updateButtonStates()
    }

    override fun getView(): View = this

    override fun setOnInputChangeListener(listener: InputChangeListener) {
        inputChangeListener = listener
    }

    /**
     * Each social branch tries to start the app first and falls back to the service's web address
     * inside the catch, for example when no activity can handle the intent
     * (ActivityNotFoundException). Other create types do nothing.
     */
    override fun launchApp() {
        when (createItemModel.createType) {
            ActionType.FacebookID -> {
                try {
                    // Try to open Facebook app
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile"))
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // Fallback to web browser if app not installed
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com"))
                    context.startActivity(intent)
                }
            }

            ActionType.Instagram -> {
                try {
                    // getLaunchIntentForPackage is asked by package name, so it finds the app only
                    // when that package is installed.
                    val instaIntent =
                        context.packageManager.getLaunchIntentForPackage("com.instagram.android")
                    instaIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(instaIntent)
                } catch (e: Exception) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }

            ActionType.Threads -> {
                try {
                    val threadsIntent =
                        context.packageManager.getLaunchIntentForPackage("com.instagram.barcelona")
                    threadsIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(threadsIntent)
                } catch (e: Exception) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.threads.net"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }

            }

            ActionType.Twitter -> {
                try {
                    val twitterIntent =
                        context.packageManager.getLaunchIntentForPackage("com.twitter.android")
                    twitterIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(twitterIntent)
                } catch (e: Exception) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
            else -> Unit
        }
    }

    override fun getQRCodeData(): QRCodeData = qrCodeData

    /**
     * The text is read fresh on each call. For the first four social types, input that already
     * starts with a listed scheme is kept as is, and anything else is appended to a per-type
     * prefix.
     */
    private val qrCodeData: QRCodeData
        get() {
            val field = textInput.editableText.toString()

            return when (createItemModel.createType) {
                ActionType.FacebookID -> {
                    if (field.startsWith("http://") || field.startsWith("https://") || field.startsWith("fb://"))
                        QRCodeData.Url(field)
                    else
                        QRCodeData.Url("fb://profile/$field")
                }

                ActionType.Instagram -> {
                    if (field.startsWith("http://") || field.startsWith("https://"))
                        QRCodeData.Url(field)
                    else
                        QRCodeData.Url("instagram://user?username=$field")
                }

                ActionType.Twitter -> {
                    if (field.startsWith("http://") || field.startsWith("https://") || field.startsWith(
                            "fb://"
                        )
                    )
                        QRCodeData.Url(field)
                    else
                        QRCodeData.Url("twitter://user?screen_name=$field")
                }
                ActionType.Threads -> {
                    if (field.startsWith("http://") || field.startsWith("https://"))
                        QRCodeData.Url(field)
                    else
                        QRCodeData.Url("https://www.threads.net/@$field")
                }

                // The name is encoded as plain text with no prefix added.
                ActionType.PayPal -> {
                    QRCodeData.Text(field)
                }

                else -> QRCodeData.Text(field)
            }

        }

    override fun isPhoneBased(): Boolean = true

    /**
     * Styling comes first: the selected tab gets the blue background and white text, and the other
     * loses its background and turns grey.
     */
    fun updateButtonStates() {
        if (leftSelected) {
            leftButton.setBackgroundResource(R.drawable.selector_blue_r_20_btn)
            leftButton.setTextColor(resources.getColor(R.color.white))
            rightButton.background = null
            rightButton.setTextColor(resources.getColor(R.color.color_7f8084))
        } else {
            rightButton.setBackgroundResource(R.drawable.selector_blue_r_20_btn)
            rightButton.setTextColor(resources.getColor(R.color.white))
            leftButton.background = null
            leftButton.setTextColor(resources.getColor(R.color.color_7f8084))

        }

        // Update hints and labels based on selection
        when (createItemModel.createType) {
            ActionType.FacebookID -> {
                if (leftSelected) {
                    leftButton.setText(R.string.Facebook_ID)
                    textInput.setHint(R.string.Facebook_ID)
                } else {
                    textInput.setHint(R.string.URL)
                }
            }

            // On the right tab the hint switches to URL, and the left label is left as it was set
            // earlier.
            ActionType.Twitter, ActionType.Threads, ActionType.Instagram -> {
                if (leftSelected) {
                    leftButton.setText(R.string.Username)
                    textInput.setHint(R.string.Username)
                } else {
                    textInput.setHint(R.string.URL)
                }
            }

            // This branch ignores leftSelected, so both tabs show the same label and hint.
            ActionType.PayPal -> {
                leftButton.setText(R.string.Username)
                textInput.setHint(R.string.Paypal_Me_Username)
            }

            else -> {}
        }
    }

    /**
     * Only empty text fails; a single space is treated as valid input.
     */
    override fun isInputValid(): Boolean = !TextUtils.isEmpty(textInput.editableText.toString())

    private inner class TabClickListener(private val left: Boolean) : OnClickListener {
        override fun onClick(v: View?) {
            leftSelected = left
            updateButtonStates()
        }
    }
}
