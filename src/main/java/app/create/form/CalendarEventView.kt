/*
 * Builds the input form for a calendar-event QR code by inflating a layout that holds a title
 * field, a description field, an all-day switch and four underlined labels for start and end date
 * and time. The startDate and endDate calendars are shared mutable state. The labels show them
 * through the two formatters, showDatePicker and showTimePicker read them to preset their dialogs,
 * and getQRCodeData copies them into the event. Each helper listener is built with this view and
 * an index, so it can reach these members. The form counts as valid only when both the title and
 * the description are non-empty.
 */
package app.create.form

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.chip.CheckedChangeListener
import app.create.ui.QrCreateItem
import scannerapp.barcodescanner.qrscanner.R
import scannerapp.barcodescanner.qrscanner.model.QRCodeData
import scannerapp.barcodescanner.qrscanner.ui.create.CreateQRActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Calendar event creation form.
 */
class CalendarEventView @JvmOverloads constructor(
    private val activity: CreateQRActivity,
    createItemModel: QrCreateItem
) : FrameLayout(activity), QRInputView {

    /**
     * One event object is reused, so every call to getQRCodeData overwrites and returns this same
     * instance, and a caller holding an earlier result will see later edits.
     */
    @JvmField val calendarEvent = QRCodeData.CalenderEvent()
    @JvmField var listener: InputChangeListener? = null
    /**
     * Both calendars are taken at construction time, so start and end begin at the same instant,
     * and nothing in this view keeps the end after the start.
     */
    @JvmField val startDate = Calendar.getInstance()
    @JvmField val endDate = Calendar.getInstance()
    /**
     * The format gives the abbreviated weekday, abbreviated month, two-digit day and four-digit
     * year, with names in the device's default locale.
     */
    @JvmField val dateFormatter = SimpleDateFormat("E, MMM dd, yyyy", Locale.getDefault())
    /**
     * Uses a 24-hour clock, so 9:05 pm shows as 21:05, which matches the 24-hour mode passed to
     * TimePickerDialog.
     */
    @JvmField val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
    private lateinit var titleInput: EditText
    private lateinit var contentInput: EditText
    private lateinit var allDaySwitch: SwitchCompat
    lateinit var startDateTV: TextView
    lateinit var startTimeTV: TextView
    lateinit var endDateTV: TextView
    lateinit var endTimeTV: TextView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.qrc_create_sub_calendar, this, true)

        titleInput = findViewById(R.id.qrc_create_et_calender_title)
        contentInput = findViewById(R.id.qrc_create_et_calender_content)
        allDaySwitch = findViewById(R.id.qrc_create_calender_switch)

        startDateTV = findViewById(R.id.qrc_create_calender_tv_start_date)
        // OR-ing in the underline flag keeps any paint flags already set on the label.
        startDateTV.paintFlags = startDateTV.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        startDateTV.text = dateFormatter.format(startDate.time)
        startDateTV.setOnClickListener(OptionClickListener(this, 0))

        startTimeTV = findViewById(R.id.qrc_create_calender_tv_start_time)
        startTimeTV.paintFlags = startTimeTV.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        startTimeTV.text = timeFormatter.format(startDate.time)
        startTimeTV.setOnClickListener(OptionClickListener(this, 1))

        endDateTV = findViewById(R.id.qrc_create_calender_tv_end_date)
        endDateTV.paintFlags = endDateTV.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        endDateTV.text = dateFormatter.format(endDate.time)
        endDateTV.setOnClickListener(OptionClickListener(this, 2))

        endTimeTV = findViewById(R.id.qrc_create_calender_tv_end_time)
        endTimeTV.paintFlags = endTimeTV.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        endTimeTV.text = timeFormatter.format(endDate.time)
        endTimeTV.setOnClickListener(OptionClickListener(this, 3))

        // Focus must land on the title before showSoftInput, because the keyboard attaches to the
        // focused view; SHOW_IMPLICIT is only a request the system may ignore.
        titleInput.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(titleInput, InputMethodManager.SHOW_IMPLICIT)

        titleInput.addTextChangedListener(ValidationWatcher(this, 0))
        contentInput.addTextChangedListener(ValidationWatcher(this, 1))

        // The switch starts from the event's current allDay value, so the two agree before the
        // user toggles anything.
        allDaySwitch.isChecked = calendarEvent.allDay
        allDaySwitch.setOnCheckedChangeListener(CheckedChangeListener(1, this))
    }

    override fun isInputValid(): Boolean {
        val title = titleInput.editableText.toString()
        val content = contentInput.editableText.toString()
        // TextUtils.isEmpty only rejects null or zero-length text, so a title of "   " still
        // counts as valid.
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)
    }

    override fun getView(): View = this

    override fun getQRCodeData(): QRCodeData {
        calendarEvent.summary = titleInput.editableText.toString()
        calendarEvent.description = contentInput.editableText.toString()
        // The same allDay flag goes to both start and end, so the two ends of the event are always
        // built in the same mode.
        calendarEvent.start = QRCodeData.CalenderEvent.MyCalendarDateTime(startDate, calendarEvent.allDay)
        calendarEvent.end = QRCodeData.CalenderEvent.MyCalendarDateTime(endDate, calendarEvent.allDay)
        return calendarEvent
    }

    override fun setOnInputChangeListener(listener: InputChangeListener) {
        this.listener = listener
    }

    override fun isPhoneBased(): Boolean = false

    override fun launchApp() {
    }

    /**
     * Shows a date picker preset to the start or the end date.
     */
    fun showDatePicker(isStart: Boolean) {
        val listener = DateSetListener(isStart, this)
        val year: Int
        val month: Int
        val day: Int
        // Calendar.MONTH is zero-based, the same as DatePickerDialog expects, so the month is
        // passed through without adding or subtracting one.
        if(isStart) {
            year = startDate.get(Calendar.YEAR)
            month = startDate.get(Calendar.MONTH)
            day = startDate.get(Calendar.DAY_OF_MONTH)
        }
        else {
            year = endDate.get(Calendar.YEAR)
            month = endDate.get(Calendar.MONTH)
            day = endDate.get(Calendar.DAY_OF_MONTH)
        }
        DatePickerDialog(activity, listener, year, month, day).show()
    }

    fun showTimePicker(isStart: Boolean) {
        val listener = TimeSetListener(isStart, this)
        val hour: Int
        val minute: Int
        if(isStart) {
            hour = startDate.get(Calendar.HOUR_OF_DAY)
            minute = startDate.get(Calendar.MINUTE)
        }
        else {
            hour = endDate.get(Calendar.HOUR_OF_DAY)
            minute = endDate.get(Calendar.MINUTE)
        }
        TimePickerDialog(activity, listener, hour, minute, true).show()
    }
}
