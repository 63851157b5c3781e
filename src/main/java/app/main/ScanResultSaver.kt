/*
 * Turns one detected barcode and its camera frame into a scan-history record, then opens the
 * result screen with it. The crop of the frame is made on the IO dispatcher and stored in
 * ScanFragment.pickedBitmap, a shared static slot the result screen reads, so it is set before the
 * activity starts. The record keeps a possibly re-classified type and a JSON payload built from ML
 * Kit's own value type. It travels as JSON in the intent extra "HISTORY_RESULT_MODEL".
 */
package app.main

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import com.google.mlkit.vision.barcode.common.Barcode
import app.camera.ScanFrame
import com.google.gson.Gson
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppPrefs
import scannerapp.barcodescanner.qrscanner.MainApp
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel
import scannerapp.barcodescanner.qrscanner.model.QRCodeData
import scannerapp.barcodescanner.qrscanner.ui.scan.ScanResultActivity

suspend fun saveScanResult(barcode : Barcode, fragment : ScanFragment, frame : ScanFrame) {

    // The crop runs off the main thread and this function resumes with its result, so pickedBitmap
    // is set only after cropping ends.
    val result = withContext(Dispatchers.IO) {
        (CropBitmapJob(frame, barcode, null) as suspend CoroutineScope.() -> Any?).invoke(this)
    }

    // The crop is null when the frame has no bitmap or box, or the crop fails; the result screen then shows none.
    ScanFragment.pickedBitmap = result as Bitmap?

    val item = QrcDBModel()
    item.createTime = System.currentTimeMillis()

    val type = barcode.valueType
    // rawType may differ from type: only rawType is stored, while type chooses the JSON shape
    // below.
    var rawType = type

    // Re-classify text codes (7) that hold a URL (8) or an SMS link (6)
    if (type == 7) {
        val rawValue = barcode.rawValue ?: ""
        val urlPattern = Pattern.compile("^([a-zA-Z]{2,}):\\/\\/([^\\/\\?#\\s]+)([^\\s]*)?$")
        when {
            urlPattern.matcher(rawValue).matches() -> rawType = 8
            barcode.rawValue?.startsWith("sms:") == true -> rawType = 6
        }
    }

    item.rawType = rawType
    item.rawValue = barcode.rawValue

    var jsonValue: String? = null

    // The JSON is built from the original value type, not the re-classified one
    when (type) {
        // text
        7 -> {
            val raw = barcode.rawValue
            if (raw != null && raw.startsWith("sms:")) {
                var smsObj: QRCodeData.SMS? = null
                // With find(), "sms:+123?body=hi" gives number "+123" and body "hi". "sms:123" has
                // no body part, so it goes to the fallback below.
                val smsPattern = Pattern.compile("sms:(\\+?\\d+)\\?body=(.*)")
                val sm = smsPattern.matcher(barcode.rawValue!!)
                if (sm.find()) {
                    smsObj = QRCodeData.SMS(sm.group(1), sm.group(2))
                }
                // Without a body the number alone is kept, so the result screen still has the SMS.
                jsonValue = Gson().toJson(smsObj ?: QRCodeData.SMS(raw.removePrefix("sms:").substringBefore("?"), ""))
            } else {
                jsonValue = Gson().toJson(QRCodeData.Text(barcode.rawValue ?: ""))
            }
        }

        // phone
        4 -> {
            val phone = barcode.phone
            jsonValue = Gson().toJson(
                QRCodeData.Phone(phone?.number ?: "")
            )
        }

        // sms
        6 -> {
            val sms = barcode.sms
            jsonValue = Gson().toJson(
                QRCodeData.SMS(sms?.phoneNumber ?: "", sms?.message ?: "")
            )
        }

        // contact info
        1 -> {
            val ci = barcode.contactInfo
            jsonValue = Gson().toJson(
                QRCodeData.ContactInfo(
                    ci?.name?.formattedName, ci?.organization, ci?.title,
                    ci?.phones?.firstOrNull()?.number, ci?.emails?.firstOrNull()?.address,
                    ci?.addresses?.firstOrNull()?.addressLines?.firstOrNull(), ci?.urls?.firstOrNull(),
                    ""
                ).also { it.parseRawValue(barcode.rawValue) }
            )
        }

        // calendar event
        11 -> {
            val ev = barcode.calendarEvent
            jsonValue = Gson().toJson(
                QRCodeData.CalenderEvent(
                    ev?.start?.let { QRCodeData.CalenderEvent.MyCalendarDateTime(it) },
                    ev?.end?.let { QRCodeData.CalenderEvent.MyCalendarDateTime(it) },
                    ev?.summary ?: "", ev?.location ?: "", ev?.description ?: "",
                    (ev?.start?.hours == -1)
                ).also { it.parseRawValue(barcode.rawValue) }
            )
        }

        // email
        2 -> {
            val email = barcode.email
            jsonValue = Gson().toJson(
                QRCodeData.Email(
                    email?.address ?: "", "",
                    email?.subject ?: "", email?.body ?: "",
                )
            )
        }

        // wifi
        9 -> {
            val wifi = barcode.wifi
            // Map the numeric auth type to its enum value
            val auth = QRCodeData.Wifi.Authentication.values().find {
                // A missing wifi object counts as encryption type 1. If no enum value matches,
                // auth stays null.
                it.type == (wifi?.encryptionType ?: 1)
            }
            jsonValue = Gson().toJson(
                QRCodeData.Wifi(auth, wifi?.ssid, wifi?.password, false)
            )
        }

        // geo point
        10 -> {

            var geoPos: QRCodeData.GeoPos? = null
            val s = barcode.rawValue!!

            // Both coordinates need a decimal point, and a ?q= label must follow.
            // "geo:1.5,-2.0?q=cafe" yields 1.5, -2.0 and "cafe", while "geo:1,2" fails and falls
            // back to the decoded geo point.
            val geoPattern = Pattern.compile("geo:([-+]?\\d+\\.\\d+),([-+]?\\d+\\.\\d+)\\?q=(.+)")
            val gm = geoPattern.matcher(s)
            if (gm.find()) {
                geoPos = QRCodeData.GeoPos(
                    gm.group(1).toDouble(),
                    gm.group(2).toDouble(),
                    gm.group(3)
                )
            }

            if (geoPos == null) {
                val g = barcode.geoPoint
                // Without a decoded point the record holds 0.0, 0.0 and no label.
                geoPos = QRCodeData.GeoPos(
                    g?.lat ?: 0.0,
                    g?.lng ?: 0.0,
                    null
                )
            }

            jsonValue = Gson().toJson(geoPos)
        }

        else -> {
            jsonValue = Gson().toJson(QRCodeData.Text(barcode.rawValue ?: ""))
        }
    }

    item.jsonValue = jsonValue

    var formatType: Int = barcode.format
    // Formats above 4096, and 0, are stored as -1. Every other value is kept as ML Kit reports it.
    if (formatType > 4096 || formatType == 0) {
        formatType = -1
    }

    item.formatType = formatType
    item.favorites = QrcDBModel.FAVORITES_NO
    item.qrGet = QrcDBModel.QR_GET_SCAN

    // With no context the fragment cannot start an activity. Nothing is shown and the success
    // counter is not raised, but the crop still sits in pickedBitmap.
    if (fragment.context != null) {
        val context = fragment.context
        val intent = Intent(context, ScanResultActivity::class.java)
        intent.putExtra("FROM", 1)
        intent.putExtra("HISTORY_RESULT_MODEL", Gson().toJson(item))
        // A successful scan counts for the rating prompt (MainActivity asks after the 1st, 3rd, 6th
        // and 9th), and the count is kept for the next start.
        val rateState = MainApp.rateState
        rateState.scanSuccessCount++
        rateState.checkDue = true
        (AppPrefs.prefs.sharedPreferences as SharedPreferences).edit().putInt("scan_success_count", rateState.scanSuccessCount).apply()
        fragment.startActivity(intent)
    }

}
