/*
 * Describes one scanned or created barcode: its raw type, format, origin, favorite flag and a JSON
 * payload. rawType is matched against BarCodeType to choose which QRCodeData subclass the JSON is
 * parsed into, and that result is cached in a transient field. Icon resources are looked up lazily
 * through CreateTypeIcons and written back into the icon fields, where -1 means not yet looked up.
 * getShowName builds a display label by checking, in order, the title, known app links, then a
 * format suffix for scans or the create item's title for created codes.
 */
package scannerapp.barcodescanner.qrscanner.db

import androidx.annotation.Keep
import app.barcode.BarCodeType
import app.create.ui.QrCreateItem
import com.google.gson.Gson
import app.create.ui.CreateTypeIcons
import com.google.mlkit.vision.barcode.common.Barcode
import scannerapp.barcodescanner.qrscanner.R
import scannerapp.barcodescanner.qrscanner.model.QRCodeData

/** Gson's fromJson with the class first, the order this file calls it in. */
private fun <T> Gson.fromJson(type: Class<T>, json: String?): T? = fromJson(json, type)

/**
 * Keep stops the shrinker from removing or renaming this class, which Gson and the rest of the app
 * reach by reflection.
 */
@Keep
class QrcDBModel {

    companion object {
        /**
         * Values for qrGet; getShowName reacts only to QR_GET_SCAN and QR_GET_CREATE.
         */
        const val QR_GET_UNKNOWN = 0
        const val QR_GET_SCAN = 1
        const val QR_GET_CREATE = 2


        /**
         * Values for favorites.
         */
        const val FAVORITES_NO = 0
        const val FAVORITES_YES = 1
    }

    var id: Long? = null

    var title: String? = null
    // Compared against ML Kit Barcode.FORMAT_* constants in getShowName when qrGet is QR_GET_SCAN.
    var formatType = -1 //code128 .....
    // Compared against 201 to 209 in getShowName to pick an app name; -1 matches none of them.
    var createType = -1

    // Matched against BarCodeType.rawType by barCodeType; a value with no match yields UNKNOWN.
    var rawType = 0
    var rawValue: String? = null


    var qrGet = QR_GET_UNKNOWN
    var createTime: Long = 0
    var createDate: String = ""
    var favorites = FAVORITES_NO


    // -1 means the resource has not been looked up; getShowColorfulIcon fills it on first call.
    var colorfulIcon = -1
    var blackIcon = -1

    // Parsed by createQRCodeData into the QRCodeData subclass chosen by barCodeType.
    var jsonValue: String? = null


    var createItemModel: QrCreateItem? = null


    // Kotlin's Transient makes the backing field JVM-transient, so Gson skips it by default when
    // serializing this model.
    @Transient
    var cachedQRCodeData: QRCodeData? = null

    // Linear scan over the enum; the first entry whose rawType equals this rawType wins.
    val barCodeType: BarCodeType
        get() {
            val type = rawType
            for (item in BarCodeType.values()) {
                if (item.rawType == type) {
                    return item
                }
            }
            return BarCodeType.UNKNOWN
        }

    val createQRCodeData: QRCodeData?
        get() {
            // A stored null fails this check, so a payload that parses to null is parsed again on
            // every read. Once a non-null value is stored, later changes to jsonValue or rawType
            // are not reflected.
            if (cachedQRCodeData != null) {
                return cachedQRCodeData
            }

            val json = jsonValue
            // keyed by the BarCodeType; ISBN, product and text codes are parsed as plain text
            cachedQRCodeData = when (barCodeType) {
                BarCodeType.ISBN, BarCodeType.PRODUCT, BarCodeType.TEXT -> {
                    val data: QRCodeData.Text? =
                        Gson().fromJson(QRCodeData.Text::class.java, json)
                    data
                }

                BarCodeType.URL -> {
                    val data: QRCodeData.Url? = Gson().fromJson(QRCodeData.Url::class.java, json)
                    data
                }

                BarCodeType.PHONE -> {
                    val data: QRCodeData.Phone? = Gson().fromJson(QRCodeData.Phone::class.java, json)
                    data
                }

                BarCodeType.SMS -> {
                    val data: QRCodeData.SMS? = Gson().fromJson(QRCodeData.SMS::class.java, json)
                    data
                }

                BarCodeType.WIFI -> {
                    val data: QRCodeData.Wifi? = Gson().fromJson(QRCodeData.Wifi::class.java, json)
                    data
                }

                BarCodeType.CONTACT_INFO -> {
                    val data: QRCodeData.ContactInfo? =
                        Gson().fromJson(QRCodeData.ContactInfo::class.java, json)
                    data
                }

                BarCodeType.EMAIL -> {
                    val data: QRCodeData.Email? = Gson().fromJson(QRCodeData.Email::class.java, json)
                    data
                }

                BarCodeType.GEO -> {
                    val data: QRCodeData.GeoPos? = Gson().fromJson(QRCodeData.GeoPos::class.java, json)
                    data
                }

                BarCodeType.CALENDAR_EVENT -> {
                    val data: QRCodeData.CalenderEvent? =
                        Gson().fromJson(QRCodeData.CalenderEvent::class.java, json)
                    data
                }

                else -> {
                    // Unlisted types, such as UNKNOWN, get an empty Text instead of null, so they
                    // are cached after the first read.
                    QRCodeData.Text("")
                }
            }

            return cachedQRCodeData
        }

    fun getShowColorfulIcon(): Int {
        // If getIconResource itself returns -1, the lookup is repeated on every call.
        if (colorfulIcon == -1) {
            colorfulIcon = CreateTypeIcons.getIconResource(this, true)
        }
        return colorfulIcon
    }

    fun getShowBlackIcon(): Int {
        if (blackIcon == -1) {
            blackIcon = CreateTypeIcons.getIconResource(this, false)
        }
        return blackIcon
    }

    fun getShowName(): String? {

        // A non-empty user title overrides every other rule.
        if (!title.isNullOrEmpty()) {
            return title
        }

        // Looked up before the branches because it serves both as the scan prefix and as the final
        // fallback.
        val typeTitle = CreateTypeIcons.getLocalizedString(barCodeType.titleRes)
        if ((rawValue?.startsWith("fb://profile") == true || rawValue?.startsWith("https://www.facebook.com") == true) || (createType == 201)) {
            return CreateTypeIcons.getLocalizedString(R.string.Facebook)
        } else if (createType == 202 || (rawValue?.startsWith("https://www.youtube.com") == true)) {
            return CreateTypeIcons.getLocalizedString(R.string.YouTube)
        } else if (createType == 203 || (rawValue?.startsWith("whatsapp://") == true)) {
            return CreateTypeIcons.getLocalizedString(R.string.WhatsApp)
        } else if (createType == 204 || (rawValue?.startsWith("instagram://") == true)) {
            return CreateTypeIcons.getLocalizedString(R.string.Instagram)
        } else if (createType == 207 || (rawValue?.startsWith("twitter://") == true)) {
            return CreateTypeIcons.getLocalizedString(R.string.Twitter)
        } else if (createType == 209 || (rawValue?.startsWith("https://www.threads.net") == true)) {
            return CreateTypeIcons.getLocalizedString(R.string.Threads)
        } else if (createType == 205) {
            return CreateTypeIcons.getLocalizedString(R.string.Paypal)
        } else if (createType == 206) {
            return CreateTypeIcons.getLocalizedString(R.string.Viber)
        } else if (createType == 208) {
            return CreateTypeIcons.getLocalizedString(R.string.Spotify)
        }

        // For a scan with formatType EAN_13 the result is typeTitle + "(" + the localized EAN_13
        // string + ")", with no space. Formats not listed fall through to typeTitle.
        if (qrGet == QR_GET_SCAN) {
            // scan
            // code128 .....
            if (formatType == Barcode.FORMAT_CODE_128) {
                return typeTitle + "(" + CreateTypeIcons.getLocalizedString(R.string.CODE_128) + ")"
            } else if (formatType == Barcode.FORMAT_CODE_39) {
                return typeTitle + "(" + CreateTypeIcons.getLocalizedString(R.string.CODE_39) + ")"
            } else if (formatType == Barcode.FORMAT_CODABAR) {
                return typeTitle + "(" + CreateTypeIcons.getLocalizedString(R.string.CODABAR) + ")"
            } else if (formatType == Barcode.FORMAT_DATA_MATRIX) {
                return typeTitle + "(" + CreateTypeIcons.getLocalizedString(R.string.DATA_MATRIX) + ")"
            } else if (formatType == Barcode.FORMAT_EAN_13) {
                return typeTitle + "(" + CreateTypeIcons.getLocalizedString(R.string.EAN_13) + ")"
            } else if (formatType == Barcode.FORMAT_EAN_8) {
                return typeTitle + "(" + CreateTypeIcons.getLocalizedString(R.string.EAN_8) + ")"
            } else if (formatType == Barcode.FORMAT_ITF) {
                return typeTitle + "(" + CreateTypeIcons.getLocalizedString(R.string.ITF) + ")"
            } else if (formatType == Barcode.FORMAT_UPC_A) {
                return typeTitle + "(" + CreateTypeIcons.getLocalizedString(R.string.UPC_A) + ")"
            } else if (formatType == Barcode.FORMAT_UPC_E) {
                return typeTitle + "(" + CreateTypeIcons.getLocalizedString(R.string.UPC_E) + ")"
            } else if (formatType == Barcode.FORMAT_PDF417) {
                return typeTitle + "(" + CreateTypeIcons.getLocalizedString(R.string.PDF_417) + ")"
            } else if (formatType == Barcode.FORMAT_AZTEC) {
                return typeTitle + "(" + CreateTypeIcons.getLocalizedString(R.string.AZTEC) + ")"
            }
        } else if (qrGet == QR_GET_CREATE) {
            // For created codes with no createItemModel this returns null, not typeTitle.
            return createItemModel?.let { CreateTypeIcons.getLocalizedString(it.titleRes) }
        }

        // Reached for scans with unlisted formats and for any qrGet value other than scan or
        // create.
        return typeTitle
    }

}
