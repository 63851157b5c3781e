package scannerapp.barcodescanner.qrscanner.model

import android.text.SpannableStringBuilder
import app.util.ResultFormatter
import com.google.mlkit.vision.barcode.common.Barcode
import scannerapp.barcodescanner.qrscanner.R
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The content of a code, one class per content type. A scanned code's content is stored as the
 * Gson JSON of one of these (QrcDBModel.jsonValue) and read back by its BarCodeType; the create
 * forms build one and the code image is drawn from encode().
 */
interface QRCodeData {

    /** The content as plain text: what copy, share and auto-copy hand on. */
    fun formatData(): String

    /** The content for the result page: one "label: value" line per field, each ending in "\n". */
    fun formatResultShowData(): SpannableStringBuilder = ResultFormatter.toSpannedText(this)

    /** formatResultShowData without its last line break. */
    fun formatResultShowDataRemoveSuffix(): CharSequence = ResultFormatter.toResultDisplayText(this)

    fun buildSpannableString(text: String): CharSequence = ResultFormatter.buildValueText(text)

    /** The text written into the code image, in the form scanners read back as the same type. */
    fun encode(): String

    class Text(var value: String) : QRCodeData {
        override fun formatData(): String = value

        override fun encode(): String = value
    }

    /** Its field has Text's name: scanned links are stored as Text JSON and read back as Url. */
    class Url(var value: String) : QRCodeData {
        override fun formatData(): String = value

        override fun encode(): String = value
    }

    class Phone(var phoneNumber: String) : QRCodeData {
        override fun formatData(): String = phoneNumber

        override fun formatResultShowData(): SpannableStringBuilder =
            SpannableStringBuilder().line(R.string.Phone, phoneNumber)

        override fun encode(): String = "tel:$phoneNumber"
    }

    /** subject is the message text. */
    class SMS(var phoneNumber: String?, var subject: String?) : QRCodeData {
        override fun formatData(): String = lines(phoneNumber, subject)

        override fun formatResultShowData(): SpannableStringBuilder = SpannableStringBuilder()
            .line(R.string.Phone, phoneNumber)
            .line(R.string.hint_message, subject)

        override fun encode(): String = "SMSTO:${phoneNumber.orEmpty()}:${subject.orEmpty()}"
    }

    class Email(var email: String?, var cc: String?, var subject: String?, var body: String?) : QRCodeData {
        override fun formatData(): String = lines(email, subject, body)

        override fun formatResultShowData(): SpannableStringBuilder = SpannableStringBuilder()
            .line(R.string.Email, email)
            .line(R.string.hint_subject, subject)
            .line(R.string.hint_message, body)

        override fun encode(): String =
            "MATMSG:TO:${escape(email)};SUB:${escape(subject)};BODY:${escape(body)};;"
    }

    class Wifi(var authentication: Authentication?, var ssid: String?, var psk: String?, var hidden: Boolean) :
        QRCodeData {

        /** type is ML Kit's Barcode.WiFi.TYPE_* value. */
        enum class Authentication(val type: Int) {
            OPEN(1),
            WPA(2),
            WEP(3)
        }

        override fun formatData(): String = lines(ssid, psk)

        override fun formatResultShowData(): SpannableStringBuilder = SpannableStringBuilder()
            .line(R.string.hint_wifi_name, ssid)
            .line(R.string.hint_password, psk)
            .line(R.string.wifi_encryption, authentication?.name)

        override fun encode(): String {
            val auth = authentication ?: Authentication.OPEN
            val builder = StringBuilder("WIFI:")
            builder.append("T:").append(if (auth == Authentication.OPEN) "nopass" else auth.name).append(';')
            builder.append("S:").append(escape(ssid)).append(';')
            if (auth != Authentication.OPEN) {
                builder.append("P:").append(escape(psk)).append(';')
            }
            if (hidden) {
                builder.append("H:true;")
            }
            return builder.append(';').toString()
        }
    }

    class GeoPos(var lat: Double, var lon: Double, var keyword: String?) : QRCodeData {
        override fun formatData(): String = lines("$lat,$lon", keyword)

        override fun formatResultShowData(): SpannableStringBuilder = SpannableStringBuilder()
            .line(R.string.hint_latitude, lat.toString())
            .line(R.string.hint_longitude, lon.toString())
            .line(R.string.Location, keyword)

        override fun encode(): String =
            if (keyword.isNullOrEmpty()) "geo:$lat,$lon" else "geo:$lat,$lon?q=$keyword"
    }

    class ContactInfo(
        var name: String?,
        var org: String?,
        var title: String?,
        var phoneNumber: String?,
        var email: String?,
        var address: String?,
        var website: String?,
        var note: String?
    ) : QRCodeData {

        /**
         * Fills the fields still empty from the code's raw text, a vCard ("KEY;PARAMS:value" lines)
         * or a MECARD ("MECARD:KEY:value;KEY:value;;").
         */
        fun parseRawValue(rawValue: String?) {
            val fields = if (rawValue != null && rawValue.startsWith("MECARD:")) {
                rawValue.substring(7).split(';').filter { it.contains(':') }
                    .associate { it.substringBefore(':') to it.substringAfter(':') }
            } else {
                keyValues(rawValue)
            }
            for ((rawKey, value) in fields) {
                if (value.isEmpty()) {
                    continue
                }
                when (rawKey.substringBefore(';').uppercase(Locale.ROOT)) {
                    "FN", "N" -> if (name.isNullOrEmpty()) name = value.replace(';', ' ').trim()
                    "ORG" -> if (org.isNullOrEmpty()) org = value
                    "TITLE" -> if (title.isNullOrEmpty()) title = value
                    "TEL" -> if (phoneNumber.isNullOrEmpty()) phoneNumber = value
                    "EMAIL" -> if (email.isNullOrEmpty()) email = value
                    "ADR" -> if (address.isNullOrEmpty()) {
                        address = value.split(';').filter { it.isNotBlank() }.joinToString(" ")
                    }
                    "URL" -> if (website.isNullOrEmpty()) website = value
                    "NOTE" -> if (note.isNullOrEmpty()) note = value
                }
            }
        }

        override fun formatData(): String = lines(name, org, title, phoneNumber, email, address, website, note)

        override fun formatResultShowData(): SpannableStringBuilder = SpannableStringBuilder()
            .line(R.string.hint_name, name)
            .line(R.string.content_org, org)
            .line(R.string.content_job_title, title)
            .line(R.string.Phone, phoneNumber)
            .line(R.string.Email, email)
            .line(R.string.hint_address, address)
            .line(R.string.URL, website)
            .line(R.string.content_note, note)

        override fun encode(): String {
            val builder = StringBuilder("BEGIN:VCARD\nVERSION:3.0\n")
            builder.field("FN", name).field("ORG", org).field("TITLE", title).field("TEL", phoneNumber)
                .field("EMAIL", email).field("ADR", address?.takeIf { it.isNotEmpty() }?.let { ";;$it;;;;" }).field("URL", website)
                .field("NOTE", note)
            return builder.append("END:VCARD").toString()
        }
    }

    class CalenderEvent(
        var start: MyCalendarDateTime?,
        var end: MyCalendarDateTime?,
        var summary: String?,
        var location: String?,
        var description: String?,
        var allDay: Boolean
    ) : QRCodeData {

        constructor() : this(null, null, "", "", "", false)

        /**
         * A date and time as a code carries it: month 1-12; hours, minutes and seconds are -1 when
         * the code gives a date only.
         */
        class MyCalendarDateTime(
            var year: Int,
            var month: Int,
            var day: Int,
            var hours: Int,
            var minutes: Int,
            var seconds: Int,
            var utc: Boolean
        ) {
            constructor(dateTime: Barcode.CalendarDateTime) : this(
                dateTime.year, dateTime.month, dateTime.day, dateTime.hours, dateTime.minutes,
                dateTime.seconds, dateTime.isUtc
            )

            constructor(calendar: Calendar, allDay: Boolean) : this(
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                if (allDay) -1 else calendar.get(Calendar.HOUR_OF_DAY),
                if (allDay) -1 else calendar.get(Calendar.MINUTE),
                if (allDay) -1 else calendar.get(Calendar.SECOND),
                false
            )

            /** Milliseconds since the epoch; a date without a time is its midnight. */
            fun convertToTimestamp(): Long {
                val calendar = Calendar.getInstance(if (utc) TimeZone.getTimeZone("UTC") else TimeZone.getDefault())
                calendar.clear()
                calendar.set(year, month - 1, day, maxOf(hours, 0), maxOf(minutes, 0), maxOf(seconds, 0))
                return calendar.timeInMillis
            }

            /** "2024-05-01 09:30", or "2024-05-01" without a time. */
            fun display(): String {
                val date = String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day)
                return if (hours < 0) date else date + String.format(Locale.ROOT, " %02d:%02d", hours, maxOf(minutes, 0))
            }

            /** The iCalendar form: "20240501T093000" (with Z in UTC), or "20240501" without a time. */
            fun iCalendar(): String {
                val date = String.format(Locale.ROOT, "%04d%02d%02d", year, month, day)
                if (hours < 0) {
                    return date
                }
                val time = String.format(Locale.ROOT, "T%02d%02d%02d", hours, maxOf(minutes, 0), maxOf(seconds, 0))
                return date + time + if (utc) "Z" else ""
            }
        }

        /** Fills summary, location and description, if still empty, from the code's VEVENT text. */
        fun parseRawValue(rawValue: String?) {
            for ((rawKey, value) in keyValues(rawValue)) {
                when (rawKey.substringBefore(';').uppercase(Locale.ROOT)) {
                    "SUMMARY" -> if (summary.isNullOrEmpty()) summary = value
                    "LOCATION" -> if (location.isNullOrEmpty()) location = value
                    "DESCRIPTION" -> if (description.isNullOrEmpty()) description = value
                }
            }
        }

        override fun formatData(): String =
            lines(summary, start?.display(), end?.display(), location, description)

        override fun formatResultShowData(): SpannableStringBuilder = SpannableStringBuilder()
            .line(R.string.hint_event_title, summary)
            .line(R.string.start, start?.display())
            .line(R.string.end, end?.display())
            .line(R.string.Location, location)
            .line(R.string.hint_event_content, description)

        override fun encode(): String {
            val builder = StringBuilder("BEGIN:VEVENT\n")
            builder.field("SUMMARY", summary)
            start?.let { builder.field(if (allDay) "DTSTART;VALUE=DATE" else "DTSTART", it.iCalendar()) }
            end?.let { builder.field(if (allDay) "DTEND;VALUE=DATE" else "DTEND", it.iCalendar()) }
            builder.field("LOCATION", location).field("DESCRIPTION", description)
            return builder.append("END:VEVENT").toString()
        }
    }
}

/** The "KEY: value" lines of a text (ResultFormatter.parseKeyValues). */
private fun keyValues(rawValue: String?): Map<String, String> =
    (ResultFormatter.parseKeyValues(rawValue) as Map<*, *>).entries.associate { it.key.toString() to it.value.toString() }

/** The non-empty values, one per line. */
private fun lines(vararg values: String?): String = values.filter { !it.isNullOrEmpty() }.joinToString("\n")

/** Appends "label: value\n" for a non-empty value. */
private fun SpannableStringBuilder.line(labelRes: Int, value: String?): SpannableStringBuilder {
    if (!value.isNullOrEmpty()) {
        append(ResultFormatter.buildLabeledText(labelRes, value)).append("\n")
    }
    return this
}

/** Appends a "KEY:value" line of a vCard or VEVENT for a non-empty value. */
private fun StringBuilder.field(key: String, value: String?): StringBuilder {
    if (!value.isNullOrEmpty()) {
        append(key).append(':').append(value).append('\n')
    }
    return this
}

/** Escapes the characters that separate fields in MECARD-style payloads (MATMSG, WIFI). */
private fun escape(value: String?): String =
    value.orEmpty().replace(Regex("([\\\\;,:\"])"), "\\\\$1")
