package scannerapp.barcodescanner.qrscanner.ui.create

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.main.BaseAdsActivity
import app.qrscanner.actions.FileSaveCoroutine
import app.qrscanner.actions.MediaStoreSaveCoroutine
// the forms' listener is ObjectDelegate kind 15 (setButtonEnabled enables the Create button)
import app.libversion.ObjectDelegate as OnInputChangeListener
import app.create.ui.CreateActionListener
import app.create.ui.CreateContract
import app.create.ui.CreateSuccessFragment
import app.create.ui.QrCreateItem
import app.create.form.ArtistSongInput
import app.create.form.CalendarEventView
import app.create.form.ContactInfoView
import app.create.form.ContentWatcher
import app.create.form.EmailInputView
import app.create.form.FieldTextWatcher
import app.create.form.GeoPosInputView
import app.create.form.InputMode
import app.create.form.ModeClickListener
import app.create.form.NotEmptyWatcher
import app.create.form.QRInputView
import app.create.form.SingleLineInputView
import app.create.form.SmsInputView
import app.create.form.SocialInputView
// TextInputView here is the plain-text form TextInputView2; the YouTube form TextInputView is YoutubeInputView
import app.create.form.TextInputView2 as TextInputView
import app.create.form.UrlInputView
import app.create.form.WhatsAppInputView
import app.create.form.WifiFormView
import app.create.form.TextInputView as YoutubeInputView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import scannerapp.barcodescanner.qrscanner.R
import scannerapp.barcodescanner.qrscanner.ui.widget.QrcCategoryView
import scannerapp.barcodescanner.qrscanner.ui.widget.QrcTitleView
import app.util.Analytics

class CreateQRActivity : BaseAdsActivity(), CreateContract {

    lateinit var mCreateItemModel: QrCreateItem
    lateinit var mQrcCreateContainer: FrameLayout
    lateinit var createSuccessContainer: FrameLayout
    lateinit var createBtn: TextView
    lateinit var mQrcCategoryView: QrcCategoryView
    lateinit var mQrCreateView: FrameLayout
    var qrBitmap: Bitmap? = null
    var outputFile: File? = null
    var createCallback: CreateSuccessFragment? = null
    val inputChangeListener = OnInputChangeListener(15, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // If the base class fails to create, the activity closes at once and returns, so no
        // lateinit field below is ever assigned; later code must not expect them to be set in that
        // case.
        try {
            super.onCreate(savedInstanceState)
        } catch (e: Exception) {
            finish()
            return
        }
        setContentView(R.layout.create_act_qr)
        // The "Model" extra is required. A launch without it throws here instead of showing an
        // empty form.
        mCreateItemModel = intent.getParcelableExtra("Model")!!
        val titleLayout = findViewById<QrcTitleView>(R.id.qrc_title_layout)
        mQrcCreateContainer = findViewById(R.id.qrc_create_container)
        createSuccessContainer = findViewById(R.id.create_success_frag_container)
        // The ordinal of the item's type selects the input form
        when (mCreateItemModel.createType.ordinal) {
            // Forms are chosen by enum ordinal, so reordering or inserting constants in the type
            // enum silently changes which form each type gets. Ordinals not listed fall through to
            // the text form.
            0, 3, 24, 25, 26, 28, 30, 31 -> {
                mQrCreateView = TextInputView(this, mCreateItemModel)
            }
            1 -> {
                val row = UrlInputView(this)
                (getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.qrc_create_layout_url, row, true)
                row.urlInput = row.findViewById(R.id.qrc_create_input)
                row.urlInput.requestFocus()
                val url = getString(R.string.https)
                row.urlInput.setText(url)
                // The cursor goes after the prefilled text, so typing appends to it instead of
                // replacing it.
                row.urlInput.setSelection(url.length)
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(row.urlInput,
                    InputMethodManager.SHOW_IMPLICIT)
                // The watcher is attached after setText, so the prefill does not fire it; the
                // button state for that text is seeded later from isInputValid.
                row.urlInput.addTextChangedListener(FieldTextWatcher(row, 7))
                mQrCreateView = row
            }
            2 -> {
                mQrCreateView = WifiFormView(this, mCreateItemModel)
            }
            4 -> {
                mQrCreateView = ContactInfoView(this, mCreateItemModel)
            }
            5 -> {
                val row = EmailInputView(this)
                (row.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.qrc_create_sub_email, row, true)
                row.titleET = row.findViewById(R.id.qrc_create_et_email_email)
                row.subjectET = row.findViewById(R.id.qrc_create_et_email_subject)
                row.detailET = row.findViewById(R.id.qrc_create_et_email_detail)
                row.titleET.requestFocus()
                (row.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(row.titleET,
                    InputMethodManager.SHOW_IMPLICIT)
                row.titleET.addTextChangedListener(FieldTextWatcher(row, 1))
                mQrCreateView = row
            }
            6 -> {
                val row = SmsInputView(this)
                (row.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.qrc_create_sub_sms, row, true)
                row.smsPhoneInput = row.findViewById(R.id.qrc_create_et_sms_phone)
                row.smsMsgInput = row.findViewById(R.id.qrc_create_et_sms_message)
                row.smsPhoneInput.requestFocus()
                (row.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(row.smsPhoneInput,
                    InputMethodManager.SHOW_IMPLICIT)
                row.smsPhoneInput.addTextChangedListener(FieldTextWatcher(row, 2))
                mQrCreateView = row
            }
            7 -> {
                val row = GeoPosInputView(this)
                (row.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.qrc_create_sub_geo, row, true)
                row.latInput = row.findViewById(R.id.qrc_create_et_geo_latitude)
                row.longInput = row.findViewById(R.id.qrc_create_et_geo_longitude)
                row.queryInput = row.findViewById(R.id.qrc_create_et_geo_query)
                row.latInput.requestFocus()
                (row.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(row.latInput,
                    InputMethodManager.SHOW_IMPLICIT)
                row.latInput.addTextChangedListener(NotEmptyWatcher(row, 0))
                row.longInput.addTextChangedListener(NotEmptyWatcher(row, 1))
                mQrCreateView = row
            }
            8, 20, 21, 22, 23, 27, 29 -> {
                mQrCreateView = SingleLineInputView(this, mCreateItemModel)
            }
            9 -> {
                mQrCreateView = CalendarEventView(this, mCreateItemModel)
            }
            10 -> {
                mQrCreateView = ContactInfoView(this, mCreateItemModel)
            }
            11, 14, 15, 17, 19 -> {
                mQrCreateView = SocialInputView(this, mCreateItemModel)
            }
            12 -> {
                val row = YoutubeInputView(this)
                // The mode is set before inflation, but applyMode runs only at the end of this
                // branch, once the input and all three buttons are bound and have listeners.
                row.mode = InputMode.URL
                (row.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.qrc_create_sub_sns_ytb, row, true)
                row.textInput = row.findViewById(R.id.qrc_create_sns_common_input)
                row.leftBtn = row.findViewById(R.id.qrc_create_sns_common_tab_left_btn)
                row.middleBtn = row.findViewById(R.id.qrc_create_sns_common_middle_btn)
                row.rightBtn = row.findViewById(R.id.qrc_create_sns_common_right_btn)
                row.textInput.requestFocus()
                (row.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(row.textInput,
                    InputMethodManager.SHOW_IMPLICIT)
                row.textInput.addTextChangedListener(FieldTextWatcher(row, 5))
                row.leftBtn.setOnClickListener(ModeClickListener(row, 0))
                row.rightBtn.setOnClickListener(ModeClickListener(row, 1))
                row.middleBtn.setOnClickListener(ModeClickListener(row, 2))
                row.applyMode()
                mQrCreateView = row
            }
            13, 16 -> {
                val row = WhatsAppInputView(this)
                (row.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.qrc_create_sub_sns_phonenum, row, true)
                row.textInput = row.findViewById(R.id.qrc_create_sns_phone_input)
                row.countryInput = row.findViewById(R.id.qrc_create_sns_phone_country_input)
                row.textInput.requestFocus()
                (row.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(row.textInput,
                    InputMethodManager.SHOW_IMPLICIT)
                row.textInput.addTextChangedListener(FieldTextWatcher(row, 4))
                // the country code is required too (isInputValid), so its edits re-check the form
                row.countryInput.addTextChangedListener(FieldTextWatcher(row, 4))
                // This only runs for ordinals 13 and 16, which set the same hint and phone
                // keyboard; the else branch cannot be reached from here.
                when (mCreateItemModel.createType.ordinal) {
                    13 -> {
                        row.textInput.setHint(R.string.phone_number)
                        row.textInput.inputType = InputType.TYPE_CLASS_PHONE
                    }
                    16 -> {
                        row.textInput.setHint(R.string.phone_number)
                        row.textInput.inputType = InputType.TYPE_CLASS_PHONE
                    }
                    else -> {
                    }
                }
                mQrCreateView = row
            }
            18 -> {
                val row = ArtistSongInput(this)
                (row.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.qrc_create_sub_sns_spotify, row, true)
                row.artistInput = row.findViewById(R.id.qrc_create_et_spotify_artist)
                row.songNameInput = row.findViewById(R.id.qrc_create_et_spotify_song_name)
                row.artistInput.requestFocus()
                (row.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(row.artistInput,
                    InputMethodManager.SHOW_IMPLICIT)
                row.artistInput.addTextChangedListener(ContentWatcher(row, 0))
                row.songNameInput.addTextChangedListener(ContentWatcher(row, 1))
                mQrCreateView = row
            }
            else -> {
                mQrCreateView = TextInputView(this, mCreateItemModel)
            }
        }
        (mQrCreateView as QRInputView).setOnInputChangeListener(inputChangeListener)
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT)
        // The form fills the container in both directions.
        mQrcCreateContainer.addView((mQrCreateView as QRInputView).view, params)
        createBtn = titleLayout.getRightFuncBtn()
        titleLayout.getLeftButton().setOnClickListener(CreateActionListener(this, 0))
        createBtn.setOnClickListener(CreateActionListener(this, 1))
        // The listener only reacts to later edits, so the create button's first enabled state is
        // read from the form directly. This covers prefilled text such as the URL prefix.
        createBtn.isEnabled = (mQrCreateView as QRInputView).isInputValid()
        mQrcCategoryView = findViewById(R.id.qrc_category_layout)
        mQrcCategoryView.getTimeTV().visibility = View.GONE
        mQrcCategoryView.getIconIV().setImageResource(mCreateItemModel.blackIconRes)
        mQrcCategoryView.getNameTV().setText(getString(mCreateItemModel.titleRes))

        // The open action is shown and wired only for phone-based forms; for the others it keeps
        // its layout visibility.
        if ((mQrCreateView as QRInputView).isPhoneBased()) {
            mQrcCategoryView.getOpenTV().visibility = View.VISIBLE
            mQrcCategoryView.getOpenTV().setOnClickListener(CreateActionListener(this, 2))
        }

        Analytics.logEvent("page_view", mapOf("name" to "create_details_page"))
    }

    /**
     * The forms ask for the soft keyboard when they are created, so it is hidden here to keep it
     * from staying up after the activity loses the foreground.
     */
    override fun onPause() {
        super.onPause()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * This does nothing when qrBitmap is null. Below Android Q the bitmap is written as a file;
     * from Q on it goes through MediaStore. Both run on the IO dispatcher in GlobalScope, so the
     * save is not cancelled if this activity finishes first.
     */
    fun processBitmap() {
        qrBitmap?.run {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) GlobalScope.launch(Dispatchers.IO, block = FileSaveCoroutine(this))
            else GlobalScope.launch(Dispatchers.IO, block = MediaStoreSaveCoroutine(this))
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
