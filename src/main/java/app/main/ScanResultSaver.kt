package app.main

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import com.google.mlkit.vision.barcode.common.Barcode as ScannedBarcode
import app.camera.ScanFrame
import com.google.gson.Gson as JsonConverter
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppPrefs
import scannerapp.barcodescanner.qrscanner.MainApp
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel
import scannerapp.barcodescanner.qrscanner.model.QRCodeData
import scannerapp.barcodescanner.qrscanner.ui.scan.ScanResultActivity

suspend fun saveScanResult(barcode : ScannedBarcode, holder : ScanFragment, imageSource : ScanFrame) {

    // Cropping runs on the IO dispatcher, off the caller's thread.
    val result = withContext(Dispatchers.IO) {
        (CropBitmapJob(imageSource, barcode, null) as suspend CoroutineScope.() -> Any?).invoke(this)
    }

    // The crop is null when the frame has no bitmap or box, or the crop fails; the result screen then shows none.
    ScanFragment.pickedBitmap = result as Bitmap?

    val item = QrcDBModel()
    item.createTime = System.currentTimeMillis()

    val b = barcode
    val type = b.valueType
    var rawType = type

    // Re-classify text codes (7) that hold a URL (8) or an SMS link (6)
    if (type == 7) {
        val rawValue = b.rawValue ?: ""
        val urlPattern = Pattern.compile("^([a-zA-Z]{2,}):\\/\\/([^\\/\\?#\\s]+)([^\\s]*)?$")
        when {
            urlPattern.matcher(rawValue).matches() -> rawType = 8
            // Checked after the URL pattern, so only values that are not URL-shaped become SMS.
            b.rawValue?.startsWith("sms:") == true -> rawType = 6
        }
    }

    item.rawType = rawType
    item.rawValue = b.rawValue

    var jsonValue: String? = null

    // The JSON is built from the original value type, not the re-classified one
    when (type) {
        // text
        7 -> {
            val raw = b.rawValue
            if (raw != null && raw.startsWith("sms:")) {
                var smsObj: QRCodeData.SMS? = null
                // "sms:123?body=hi" gives number "123" and body "hi"; without a match smsObj stays
                // null.
                val smsPattern = Pattern.compile("sms:(\\+?\\d+)\\?body=(.*)")
                val sm = smsPattern.matcher(b.rawValue!!)
                if (sm.find()) {
                    smsObj = QRCodeData.SMS(sm.group(1), sm.group(2))
                }
                // Without a body the number alone is kept, so the result screen still has the SMS.
                jsonValue = JsonConverter().toJson(smsObj ?: QRCodeData.SMS(raw.removePrefix("sms:").substringBefore("?"), ""))
            } else {
                jsonValue = JsonConverter().toJson(QRCodeData.Text(b.rawValue ?: ""))
            }
        }

        // phone
        4 -> {
            val phone = b.phone
            jsonValue = JsonConverter().toJson(
                QRCodeData.Phone(phone?.number ?: "")
            )
        }

        // sms
        6 -> {
            val sms = b.sms
            jsonValue = JsonConverter().toJson(
                QRCodeData.SMS(sms?.phoneNumber ?: "", sms?.message ?: "")
            )
        }

        // contact info
        1 -> {
            val ci = b.contactInfo
            jsonValue = JsonConverter().toJson(
                QRCodeData.ContactInfo(
                    ci?.name?.formattedName, ci?.organization, ci?.title,
                    ci?.phones?.firstOrNull()?.number, ci?.emails?.firstOrNull()?.address,
                    ci?.addresses?.firstOrNull()?.addressLines?.firstOrNull(), ci?.urls?.firstOrNull(),
                    ""
                ).also { it.parseRawValue(b.rawValue) }
            )
        }

        // calendar event
        11 -> {
            val ev = b.calendarEvent
            jsonValue = JsonConverter().toJson(
                QRCodeData.CalenderEvent(
                    ev?.start?.let { QRCodeData.CalenderEvent.MyCalendarDateTime(it) },
                    ev?.end?.let { QRCodeData.CalenderEvent.MyCalendarDateTime(it) },
                    ev?.summary ?: "", ev?.location ?: "", ev?.description ?: "",
                    (ev?.start?.hours == -1)
                ).also { it.parseRawValue(b.rawValue) }
            )
        }

        // email
        2 -> {
            val email = b.email
            jsonValue = JsonConverter().toJson(
                QRCodeData.Email(
                    email?.address ?: "", "",
                    email?.subject ?: "", email?.body ?: "",
                )
            )
        }

        // wifi
        9 -> {
            val wifi = b.wifi
            // Map the numeric auth type to its enum value
            val auth = QRCodeData.Wifi.Authentication.values().find {
                // Missing wifi info counts as type 1; an unknown type leaves auth null.
                it.type == (wifi?.encryptionType ?: 1)
            }
            jsonValue = JsonConverter().toJson(
                QRCodeData.Wifi(auth, wifi?.ssid, wifi?.password, false)
            )
        }

        // geo point
        10 -> {

            var gea_obj: QRCodeData.GeoPos? = null
            // Geo codes must carry a raw value; a null here throws.
            val s = b.rawValue!!

            // Coordinates need a decimal point and a ?q= label: "geo:1.5,-2.25?q=Home" gives 1.5,
            // -2.25 and "Home".
            val geo_pattern = Pattern.compile("geo:([-+]?\\d+\\.\\d+),([-+]?\\d+\\.\\d+)\\?q=(.+)")
            val gm = geo_pattern.matcher(s)
            if (gm.find()) {
                gea_obj = QRCodeData.GeoPos(
                    gm.group(1).toDouble(),
                    gm.group(2).toDouble(),
                    gm.group(3)
                )
            }

            // Without a matching raw value, fall back to geoInfo, using 0.0 for absent coordinates
            // and no label.
            if (gea_obj == null) {
                val g = b.geoPoint
                gea_obj = QRCodeData.GeoPos(
                    g?.lat ?: 0.0,
                    g?.lng ?: 0.0,
                    null
                )
            }

            jsonValue = JsonConverter().toJson(gea_obj)
        }

        else -> {
            jsonValue = JsonConverter().toJson(QRCodeData.Text(b.rawValue ?: ""))
        }
    }

    item.jsonValue = jsonValue

    var formatType: Int = b.format
    // Values above 4096, or 0, are stored as -1.
    if (formatType > 4096 || formatType == 0) {
        formatType = -1
    }

    item.formatType = formatType
    item.favorites = 0
    item.qrGet = 1

    // The result screen opens only while the fragment has a context; otherwise nothing is
    // launched.
    if (holder.context != null) {
        val context = holder.context
        val scanResultActivity = Intent(context, ScanResultActivity::class.java)
        scanResultActivity.putExtra("FROM", 1)
        scanResultActivity.putExtra("HISTORY_RESULT_MODEL", JsonConverter().toJson(item))
        // A successful scan counts for the rating prompt (MainActivity asks after the 1st, 3rd, 6th
        // and 9th), and the count is kept for the next start.
        val rateState = MainApp.scanState
        rateState.b++
        rateState.a = true
        (AppPrefs.prefs.sharedPreferences as SharedPreferences).edit().putInt("scan_success_count", rateState.b).apply()
        holder.startActivity(scanResultActivity)
    }

}
