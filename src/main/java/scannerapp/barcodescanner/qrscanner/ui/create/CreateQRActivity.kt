/*
 * Hosts the screen where the user fills in a form for one kind of QR content. onCreate reads a
 * QrCreateItem from the launching intent, picks a form view by the ordinal of its type, places it
 * in the create container, and routes the title bar buttons and the category "open" action through
 * CreateActionListener with different indices. The form reports edits through inputChangeListener,
 * and the create button's enabled state starts from the form's isInputValid. When qrBitmap holds a
 * bitmap, processBitmap writes it on a background IO coroutine and picks the storage route by
 * Android version.
 */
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
import app.libversion.ObjectDelegate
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
import app.create.form.PlainTextInputView
import app.create.form.UrlInputView
import app.create.form.WhatsAppInputView
import app.create.form.WifiFormView
import app.create.form.YoutubeInputView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import scannerapp.barcodescanner.qrscanner.R
import scannerapp.barcodescanner.qrscanner.ui.widget.QrcCategoryView
import scannerapp.barcodescanner.qrscanner.ui.widget.QrcTitleView
import app.util.Analytics

class CreateQRActivity : BaseAdsActivity(), CreateContract {

    /**
     * Item being created; its type, icon and title drive the form choice and the category header.
     * It must be set before any other step of onCreate uses it.
     */
    lateinit var mCreateItemModel: QrCreateItem
    lateinit var mQrcCreateContainer: FrameLayout
    lateinit var createSuccessContainer: FrameLayout
    lateinit var createBtn: TextView
    lateinit var mQrcCategoryView: QrcCategoryView
    /**
     * Whichever form onCreate built. It is typed as FrameLayout, but every use casts it to
     * QRInputView, so each form class chosen below must implement that interface or onCreate
     * throws ClassCastException.
     */
    lateinit var mQrCreateView: FrameLayout
    /**
     * Image that processBitmap saves; while null, processBitmap does nothing.
     */
    var qrBitmap: Bitmap? = null
    var outputFile: File? = null
    var createSuccessFragment: CreateSuccessFragment? = null
    /**
     * Single listener object handed to the form in onCreate so that input changes reach this
     * activity.
     */
    val inputChangeListener = ObjectDelegate(15, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // If the base class setup throws, the activity closes and returns at once, before the
        // layout is set. None of the lateinit views are assigned in that case.
        try {
            super.onCreate(savedInstanceState)
        } catch (e: Exception) {
            finish()
            return
        }
        setContentView(R.layout.create_act_qr)
        // Precondition: the intent must carry a parcelable QrCreateItem under "Model". The !!
        // turns a missing extra into a NullPointerException.
        mCreateItemModel = intent.getParcelableExtra("Model")!!
        val titleLayout = findViewById<QrcTitleView>(R.id.qrc_title_layout)
        mQrcCreateContainer = findViewById(R.id.qrc_create_container)
        createSuccessContainer = findViewById(R.id.create_success_frag_container)
        // The ordinal of the item's type selects the input form
        when (mCreateItemModel.createType.ordinal) {
            // Ordinals not listed in any branch fall through to the else branch, which also builds
            // PlainTextInputView. Unknown types therefore still get a free-text form.
            0, 3, 24, 25, 26, 28, 30, 31 -> {
                mQrCreateView = PlainTextInputView(this, mCreateItemModel)
            }
            1 -> {
                // Forms built inline follow one pattern. The layout is inflated straight into the
                // form with attachToRoot true, then the form's child fields are bound by id. The
                // first field gets focus and the soft keyboard is requested implicitly. Finally a
                // watcher is attached so edits re-check the form.
                val form = UrlInputView(this)
                (getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.qrc_create_layout_url, form, true)
                form.urlInput = form.findViewById(R.id.qrc_create_input)
                form.urlInput.requestFocus()
                // The field is prefilled with the https string and the cursor is placed after it.
                // For example, typing "example.com" yields that prefix followed by "example.com"
                // without the user moving the cursor.
                val url = getString(R.string.https)
                form.urlInput.setText(url)
                form.urlInput.setSelection(url.length)
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(form.urlInput,
                    InputMethodManager.SHOW_IMPLICIT)
                form.urlInput.addTextChangedListener(FieldTextWatcher(form, 7))
                mQrCreateView = form
            }
            2 -> {
                mQrCreateView = WifiFormView(this, mCreateItemModel)
            }
            4 -> {
                // Ordinals 4 and 10 share ContactInfoView. The form receives the whole model, so
                // any difference between the two comes from the item.
                mQrCreateView = ContactInfoView(this, mCreateItemModel)
            }
            5 -> {
                val form = EmailInputView(this)
                (form.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.qrc_create_sub_email, form, true)
                form.addressET = form.findViewById(R.id.qrc_create_et_email_email)
                form.subjectET = form.findViewById(R.id.qrc_create_et_email_subject)
                form.detailET = form.findViewById(R.id.qrc_create_et_email_detail)
                form.addressET.requestFocus()
                (form.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(form.addressET,
                    InputMethodManager.SHOW_IMPLICIT)
                // Only the address field gets a watcher here, so edits to the subject and detail
                // fields do not trigger a check from this code.
                form.addressET.addTextChangedListener(FieldTextWatcher(form, 1))
                mQrCreateView = form
            }
            6 -> {
                val form = SmsInputView(this)
                (form.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.qrc_create_sub_sms, form, true)
                form.smsPhoneInput = form.findViewById(R.id.qrc_create_et_sms_phone)
                form.smsMsgInput = form.findViewById(R.id.qrc_create_et_sms_message)
                form.smsPhoneInput.requestFocus()
                (form.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(form.smsPhoneInput,
                    InputMethodManager.SHOW_IMPLICIT)
                form.smsPhoneInput.addTextChangedListener(FieldTextWatcher(form, 2))
                mQrCreateView = form
            }
            7 -> {
                val form = GeoPosInputView(this)
                (form.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.qrc_create_sub_geo, form, true)
                form.latInput = form.findViewById(R.id.qrc_create_et_geo_latitude)
                form.longInput = form.findViewById(R.id.qrc_create_et_geo_longitude)
                form.queryInput = form.findViewById(R.id.qrc_create_et_geo_query)
                form.latInput.requestFocus()
                (form.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(form.latInput,
                    InputMethodManager.SHOW_IMPLICIT)
                // Latitude and longitude each get a NotEmptyWatcher with a distinct index. The
                // query field gets none, so only the two coordinates drive validation from here.
                form.latInput.addTextChangedListener(NotEmptyWatcher(form, 0))
                form.longInput.addTextChangedListener(NotEmptyWatcher(form, 1))
                mQrCreateView = form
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
                val form = YoutubeInputView(this)
                // The mode is set before inflation and binding. applyMode then runs last, once
                // textInput and all three buttons exist, so the initial screen reflects URL mode.
                form.mode = InputMode.URL
                (form.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.qrc_create_sub_sns_ytb, form, true)
                form.textInput = form.findViewById(R.id.qrc_create_sns_common_input)
                form.leftBtn = form.findViewById(R.id.qrc_create_sns_common_tab_left_btn)
                form.middleBtn = form.findViewById(R.id.qrc_create_sns_common_middle_btn)
                form.rightBtn = form.findViewById(R.id.qrc_create_sns_common_right_btn)
                form.textInput.requestFocus()
                (form.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(form.textInput,
                    InputMethodManager.SHOW_IMPLICIT)
                form.textInput.addTextChangedListener(FieldTextWatcher(form, 5))
                form.leftBtn.setOnClickListener(ModeClickListener(form, 0))
                form.rightBtn.setOnClickListener(ModeClickListener(form, 1))
                form.middleBtn.setOnClickListener(ModeClickListener(form, 2))
                form.applyMode()
                mQrCreateView = form
            }
            13, 16 -> {
                val form = WhatsAppInputView(this)
                (form.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.qrc_create_sub_sns_phonenum, form, true)
                form.textInput = form.findViewById(R.id.qrc_create_sns_phone_input)
                form.countryInput = form.findViewById(R.id.qrc_create_sns_phone_country_input)
                form.textInput.requestFocus()
                (form.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(form.textInput,
                    InputMethodManager.SHOW_IMPLICIT)
                form.textInput.addTextChangedListener(FieldTextWatcher(form, 4))
                // the country code is required too (isInputValid), so its edits re-check the form
                form.countryInput.addTextChangedListener(FieldTextWatcher(form, 4))
                // Both ordinals that reach this branch get the phone-number hint and a phone
                // keyboard.
                when (mCreateItemModel.createType.ordinal) {
                    13 -> {
                        form.textInput.setHint(R.string.phone_number)
                        form.textInput.inputType = InputType.TYPE_CLASS_PHONE
                    }
                    16 -> {
                        form.textInput.setHint(R.string.phone_number)
                        form.textInput.inputType = InputType.TYPE_CLASS_PHONE
                    }
                    else -> {
                    }
                }
                mQrCreateView = form
            }
            18 -> {
                val form = ArtistSongInput(this)
                (form.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.qrc_create_sub_sns_spotify, form, true)
                form.artistInput = form.findViewById(R.id.qrc_create_et_spotify_artist)
                form.songNameInput = form.findViewById(R.id.qrc_create_et_spotify_song_name)
                form.artistInput.requestFocus()
                (form.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(form.artistInput,
                    InputMethodManager.SHOW_IMPLICIT)
                // Artist and song name each get a ContentWatcher with its own index, so a change
                // in either field re-evaluates the form.
                form.artistInput.addTextChangedListener(ContentWatcher(form, 0))
                form.songNameInput.addTextChangedListener(ContentWatcher(form, 1))
                mQrCreateView = form
            }
            else -> {
                mQrCreateView = PlainTextInputView(this, mCreateItemModel)
            }
        }
        (mQrCreateView as QRInputView).setOnInputChangeListener(inputChangeListener)
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT)
        // The form's view fills the container. It is added only after the change listener is set,
        // so no edit can happen before the activity listens.
        mQrcCreateContainer.addView((mQrCreateView as QRInputView).view, params)
        createBtn = titleLayout.getRightFuncBtn()
        // CreateActionListener is shared by all buttons, and its index picks the action: 0 for the
        // left title button, 1 for create, 2 for the category "open" text.
        titleLayout.getLeftButton().setOnClickListener(CreateActionListener(this, 0))
        createBtn.setOnClickListener(CreateActionListener(this, 1))
        // The button's initial state comes from the current input. For example, a form that starts
        // empty has the button disabled until a watcher reports a change.
        createBtn.isEnabled = (mQrCreateView as QRInputView).isInputValid()
        mQrcCategoryView = findViewById(R.id.qrc_category_layout)
        // The creation time is hidden, since nothing has been created yet. The icon and name come
        // from the item.
        mQrcCategoryView.getTimeTV().visibility = View.GONE
        mQrcCategoryView.getIconIV().setImageResource(mCreateItemModel.blackIconRes)
        mQrcCategoryView.getNameTV().setText(getString(mCreateItemModel.titleRes))

        // The "open" action is shown and wired only when the form reports that it is phone-based.
        // Otherwise it keeps whatever visibility the layout gives it.
        if ((mQrCreateView as QRInputView).isPhoneBased()) {
            mQrcCategoryView.getOpenTV().visibility = View.VISIBLE
            mQrcCategoryView.getOpenTV().setOnClickListener(CreateActionListener(this, 2))
        }

        Analytics.logEvent("page_view", mapOf("name" to "create_details_page"))
    }

    override fun onPause() {
        super.onPause()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Forms request the soft keyboard in onCreate. Hiding it against the decor view's window
        // token closes it whichever field holds focus when the activity pauses.
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    fun processBitmap() {
        // Inside run, this is the bitmap, so each coroutine receives the image itself. Below API
        // 29 (Q) the image is written through FileSaveCoroutine, and from Q on through
        // MediaStoreSaveCoroutine. Both launch in GlobalScope on the IO dispatcher, so the work is
        // not tied to this activity's lifecycle.
        qrBitmap?.run {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) GlobalScope.launch(Dispatchers.IO, block = FileSaveCoroutine(this))
            else GlobalScope.launch(Dispatchers.IO, block = MediaStoreSaveCoroutine(this))
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
