/*
 * Turns one click into the matching app action, picked by actionType, with both constructor
 * arguments cast to the types that action expects. The largest path reads the result adapter's
 * stored model and parsed QRCodeData. It then dispatches first on the barcode type and then on the
 * chosen ResultAction, ending in clipboard, share, search or external intents. Shared state lives
 * on the objects passed in: ScanFragment.noCodeSheet, FuncListAdapter.bottomDialog, the
 * SettingActivity fields and AppPrefs. The Wi-Fi connect path on Android Q and later creates a
 * second listener of type 5 and stores its dialog in bottomDialog first. That listener later
 * relies on bottomDialog to close the dialog after opening the system Wi-Fi settings.
 */
package app.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.CalendarContract
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.barcode.BarCodeType
import app.create.form.ChoiceDialogFragment
import app.create.form.OptionSelectionListener
import app.create.form.WifiSecurityType
import app.create.ui.CreateItemViewHolder
import app.create.ui.QrCreateItem
import app.create.ui.QrOptionAdapter
import prefs.PrefsWrapper
import app.qrscanner.actions.ClipboardUtils
import app.scanresult.FuncItem
import app.scanresult.FuncListAdapter
import app.scanresult.ResultAction
import app.scanresult.WifiGoSettingDialog
import app.settings.SearchEngine
import app.settings.SearchEngineHolder
import app.settings.SettingType
import util.AppContextHolder
import app.util.AppPrefs
import app.util.Analytics
import app.util.FeedbackHelper
import app.util.SearchLauncher
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2
import l8.b_2
import scannerapp.barcodescanner.qrscanner.R
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel
import scannerapp.barcodescanner.qrscanner.model.QRCodeData
import scannerapp.barcodescanner.qrscanner.ui.create.CreateQRActivity
import scannerapp.barcodescanner.qrscanner.ui.setting.SettingActivity

/**
 * Single click handler whose behaviour is picked by actionType. primaryArg and secondaryArg are
 * cast per branch, so each actionType must be built with matching types or the click throws
 * ClassCastException: 0 takes Uri? and ScanFragment, 1 takes ImageView and TextView, 2 takes
 * CreateItemViewHolder and QrCreateItem, 3 takes QrOptionAdapter and WifiSecurityType, 4 takes
 * FuncListAdapter and FuncItem, 5 takes QRCodeData.Wifi and FuncListAdapter, and any other value
 * takes SearchEngineHolder and SearchEngine.
 */
class ResultActionListener(val primaryArg: Any?, val actionType: Int, val secondaryArg: Any?) :
    View.OnClickListener {
    /**
     * The clicked view is never read; everything comes from primaryArg, secondaryArg and
     * actionType. A separate instance is therefore built for each button or list row it serves.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            // Feedback for a failed scan. A null Uri skips the feedback and analytics calls, but
            // the no-code sheet is still dismissed and torn down.
            0 -> {
                val uri = primaryArg as Uri?
                if (uri != null) {
                    FeedbackHelper.sendFeedback(uri)
                    Analytics.logEvent("feedback", mapOf("name" to "rescan"))
                }
                val scanFragment: ScanFragment = secondaryArg as ScanFragment
                // Called while noCodeSheet is still set; the reference is dropped only at the
                // end of this branch.
                scanFragment.noCodeSheet?.dismiss()
                // After dismissal the sheet's button listeners are removed and its view fields are
                // nulled, so the sheet object keeps no references to its views or click handlers.
                val sheet = scanFragment.noCodeSheet
                if (sheet != null) {
                    sheet.cancelButton?.setOnClickListener(null)
                    sheet.confirmButton?.setOnClickListener(null)
                    sheet.titleView = null
                    sheet.messageView = null
                    sheet.cancelButton = null
                    sheet.confirmButton = null
                }
                // Cleared last so later calls through noCodeSheet?. do nothing.
                scanFragment.noCodeSheet = null
            }

            // Hides the tip image and its text together. It stores "scan_tips_close" as true so
            // that code reading that key can keep the tip hidden afterwards; this branch only
            // writes the flag.
            1 -> {
                (primaryArg as ImageView).visibility = View.GONE
                (secondaryArg as TextView).visibility = View.GONE
                AppPrefs.prefs.putBoolean("scan_tips_close", true)
            }

            // Opens the create screen for the tapped item, using the context of the row's
            // itemLayout to build and start the intent.
            2 -> {
                val holder = primaryArg as CreateItemViewHolder
                val intent: Intent = Intent(
                    holder.itemLayout.context,
                    CreateQRActivity::class.java
                )
                val item = secondaryArg as QrCreateItem
                // Passing the item under the extra key "Model" needs QrCreateItem to be a type
                // Intent.putExtra accepts. Whatever reads the extra must use that same key.
                intent.putExtra("Model", item)
                holder.itemLayout.context.startActivity(intent)
            }

            3 -> {
                // The safe cast to PrefsWrapper? lets a null host end the branch quietly. A
                // non-null host of another type still throws ClassCastException.
                val host = (primaryArg as QrOptionAdapter).host as PrefsWrapper?
                if (host != null) {
                    // The selected security type goes to the dialog's listener through two casts:
                    // host.sharedPreferences to ChoiceDialogFragment and its listener to
                    // OptionSelectionListener. Either mismatch throws.
                    val option = secondaryArg as WifiSecurityType
                    ((host.sharedPreferences as ChoiceDialogFragment).listener as OptionSelectionListener)
                        .onOptionSelected(option)
                }
            }

            // Runs one result-screen action. The adapter provides the activity, the stored scan
            // model and its parsed data, and the FuncItem provides which action was tapped.
            4 -> {
                val holder = primaryArg as FuncListAdapter
                val activity = holder.activity
                val funcItem: FuncItem = secondaryArg as FuncItem
                val funcType: ResultAction = funcItem.funcType
                val qrModel: QrcDBModel = holder.model
                // Analytics is logged only when the activity's fromSource equals 1. The event name
                // joins the prefix with the barcode type's typeName, so a typeName of "wifi" gives
                // "scan_result_action_wifi", with the action's eventName as the "name" parameter.
                if (activity.fromSource == 1) {
                    Analytics.logEvent(
                        "scan_result_action_" + qrModel.barCodeType.typeName,
                        mapOf("name" to funcType.eventName)
                    )
                }

                val qrCreateData = holder.qrCreateData
                // Each typed branch first casts qrCreateData to its expected QRCodeData subtype
                // and silently returns on a mismatch. TEXT, URL and the fallback branch read
                // qrModel.rawValue instead, so they work without parsed data.
                when (qrModel.barCodeType) {
                    // Contact cards: copy and share use the formatted contact text, while the
                    // other actions each use one field and do nothing when that field is null.
                    BarCodeType.CONTACT_INFO -> {
                        val contactInfo = qrCreateData as? QRCodeData.ContactInfo ?: return
                        when (funcType) {
                            ResultAction.COPY -> ClipboardUtils.copy(contactInfo.formatData())
                            ResultAction.SHARE -> ClipboardUtils.share(contactInfo.formatData())
                            ResultAction.OPEN_IN_BROWSER -> {
                                // A contact without a website makes the browser action a no-op
                                // instead of parsing a null URI.
                                val website = contactInfo.website
                                if (website != null) {
                                    val webIntent = Intent(Intent.ACTION_VIEW)
                                        .setData(Uri.parse(website))
                                    ClipboardUtils.startIntent(webIntent)
                                }
                            }

                            ResultAction.ADD_TO_CONTACT -> {
                                // All three contact fields are passed as they are, nulls included,
                                // so ClipboardUtils.addContact receives whichever of name, phone
                                // and email were parsed.
                                ClipboardUtils.addContact(
                                    contactInfo.name,
                                    contactInfo.phoneNumber,
                                    contactInfo.email
                                )
                            }

                            ResultAction.LOCATION -> {
                                val address = contactInfo.address
                                if (address != null) {
                                    // The 0.0,0.0 centre with a q= parameter asks the maps app to
                                    // search for the address text. Uri.encode escapes spaces and
                                    // commas, so "1 Main St, Town" becomes a single query value.
                                    val uriParsed = Uri.parse("geo:0.0,0.0?q=${Uri.encode(address)}")
                                    val mapsIntent = Intent(
                                        Intent.ACTION_VIEW,
                                        uriParsed
                                    )
                                    // The intent is limited to the maps package, so without that
                                    // app startActivity throws ActivityNotFoundException and the
                                    // no_available_app_found string is passed on instead.
                                    mapsIntent.setPackage("com.google.android.apps.maps")
                                    // NEW_TASK is set because the intent is started from the
                                    // context in AppContextHolder rather than from an Activity.
                                    mapsIntent.flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                    try {
                                        AppContextHolder.getContext().startActivity(mapsIntent)
                                    } catch (e: ActivityNotFoundException) {
                                        w1_2.E(R.string.no_available_app_found, 0)
                                    } catch (e: SecurityException) {
                                        w1_2.E(
                                            R.string.Permission_Denial,
                                            0
                                        )
                                    }
                                }
                            }

                            ResultAction.CALL -> {
                                val phoneNumber = contactInfo.phoneNumber
                                if (phoneNumber != null) {
                                    // ACTION_DIAL only fills in the dialer with the number and
                                    // waits for the user, so no call permission is involved.
                                    val dialIntent = Intent(Intent.ACTION_DIAL)
                                        .setData(Uri.parse("tel:$phoneNumber"))
                                    ClipboardUtils.startIntent(dialIntent)
                                }
                            }

                            ResultAction.EMAIL -> {
                                // A missing email becomes an empty string before it is handed to
                                // sendEmail.
                                val email = contactInfo.email ?: ""
                                ClipboardUtils.sendEmail(30, email, null, null)
                            }

                            else -> {}
                        }
                    }

                    // Email codes: copy and share use the formatted text, and the other two
                    // actions use the address with or without the subject and body.
                    BarCodeType.EMAIL -> {
                        val email = qrCreateData as? QRCodeData.Email ?: return
                        when (funcType) {
                            ResultAction.COPY -> {
                                ClipboardUtils.copy(email.formatData())
                            }

                            ResultAction.SHARE -> {
                                ClipboardUtils.share(email.formatData())
                            }

                            ResultAction.ADD_TO_CONTACT -> {
                                // Only the email field is filled; name and phone are passed as
                                // null, and the cast picks the String? overload for the phone
                                // argument.
                                ClipboardUtils.addContact(
                                    null,
                                    null as String?,
                                    email.email
                                )
                            }

                            ResultAction.SEND -> {
                                // Sends the parsed subject and body along with the address.
                                ClipboardUtils.sendEmail(
                                    16,
                                    email.email,
                                    email.subject,
                                    email.body
                                )
                            }

                            else -> return
                        }
                    }

                    BarCodeType.ISBN, BarCodeType.PRODUCT -> {
                        // ISBN and PRODUCT search with the parsed text value, but copy and share
                        // use the raw scanned value.
                        val text = qrCreateData as? QRCodeData.Text ?: return
                        when (funcType) {
                            ResultAction.SEARCH -> {
                                SearchLauncher.search(text.value)
                            }

                            ResultAction.COPY -> {
                                val rawValue = qrModel.rawValue
                                if (rawValue != null) {
                                    ClipboardUtils.copy(rawValue)
                                }
                            }

                            ResultAction.SHARE -> {
                                val rawValue = qrModel.rawValue
                                if (rawValue != null) {
                                    ClipboardUtils.share(rawValue)
                                }
                            }

                            // Opens a shop search for the parsed text. A value of 9780000000000
                            // gives the URL ending in "s?k=9780000000000", started in a new task
                            // from the app context.
                            ResultAction.SHOP_NOW -> {
                                val value = text.value
                                val url = "https://www.amazon.com/s?" + "k=" + value
                                val amazonIntent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                amazonIntent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                // Failures to start are not passed on: a missing handler or a
                                // SecurityException each lead to a string resource being passed to
                                // w1_2.E.
                                try {
                                    AppContextHolder.getContext().startActivity(amazonIntent)
                                } catch (e: ActivityNotFoundException) {
                                    w1_2.E(R.string.no_available_app_found, 0)
                                } catch (e: SecurityException) {
                                    w1_2.E(R.string.Permission_Denial, 0)
                                }
                            }

                            else -> {}
                        }
                    }

                    BarCodeType.PHONE -> {
                        // Phone codes need parsed Phone data; copy, share, dial and add-contact
                        // all use only phoneNumber.
                        val phone = qrCreateData as? QRCodeData.Phone ?: return
                        when (funcType) {
                            ResultAction.COPY -> {
                                ClipboardUtils.copy(phone.phoneNumber)
                            }

                            ResultAction.SHARE -> {
                                ClipboardUtils.share(phone.phoneNumber)
                            }

                            ResultAction.CALL -> {
                                val phoneCallIntent = Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse("tel:${phone.phoneNumber}")
                                )
                                // The tel: URI is built from the number as stored, for example
                                // "tel:5551234".
                                ClipboardUtils.startIntent(phoneCallIntent)
                            }

                            ResultAction.ADD_TO_CONTACT -> {
                                // Only the phone field is filled; the name and email arguments are
                                // null.
                                ClipboardUtils.addContact(
                                    null,
                                    phone.phoneNumber,
                                    null as String?
                                )
                            }

                            else -> return
                        }
                    }

                    BarCodeType.SMS -> {
                        val smsData = qrCreateData
                        // The is-check smart-casts smsData, and any other data type returns as the
                        // as? casts do in the sibling branches.
                        if (smsData is QRCodeData.SMS) {
                            when (funcType) {
                                ResultAction.COPY -> {
                                    ClipboardUtils.copy(smsData.formatData())
                                }

                                ResultAction.SHARE -> {
                                    ClipboardUtils.share(smsData.formatData())
                                }

                                ResultAction.SEND -> {
                                    // The smsto: URI carries the recipient and the "sms_body"
                                    // extra carries the message. The message text comes from the
                                    // SMS data's subject field.
                                    val phoneNum = smsData.phoneNumber
                                    val textMessage = smsData.subject
                                    val smsIntent = Intent(
                                        Intent.ACTION_SENDTO,
                                        Uri.parse("smsto:$phoneNum")
                                    )
                                    smsIntent.putExtra("sms_body", textMessage)
                                    // Started from the app context, so NEW_TASK is needed; start
                                    // failures end in the catch blocks below.
                                    smsIntent.flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                    try {
                                        AppContextHolder.getContext().startActivity(smsIntent)
                                    } catch (e: ActivityNotFoundException) {
                                        w1_2.E(R.string.no_available_app_found, 0)
                                    } catch (e: SecurityException) {
                                        w1_2.E(R.string.Permission_Denial, 0)
                                    }
                                }

                                else -> {}
                            }
                        } else {
                            return
                        }
                    }

                    // Plain text has no parsed form, so every action reads rawValue directly. A
                    // null rawValue makes the action a no-op, and actions other than these three
                    // return.
                    BarCodeType.TEXT -> {
                        when (funcType) {
                            // Searches with the full raw text through SearchLauncher.
                            ResultAction.SEARCH -> {
                                val rawValue = qrModel.rawValue
                                if (rawValue != null) {
                                    SearchLauncher.search(rawValue)
                                }
                            }

                            ResultAction.COPY -> {
                                val rawValue = qrModel.rawValue
                                if (rawValue != null) {
                                    ClipboardUtils.copy(rawValue)
                                }
                            }

                            ResultAction.SHARE -> {
                                val rawValue = qrModel.rawValue
                                if (rawValue != null) {
                                    ClipboardUtils.share(rawValue)
                                }
                            }

                            else -> return
                        }
                    }

                    // URL codes also use rawValue for every action, so they work even when no
                    // QRCodeData was built.
                    BarCodeType.URL -> {
                        when (funcType) {
                            ResultAction.COPY -> {
                                val rawValue = qrModel.rawValue
                                if (rawValue != null) {
                                    ClipboardUtils.copy(rawValue)
                                }
                            }

                            ResultAction.SHARE -> {
                                val rawValue = qrModel.rawValue
                                if (rawValue != null) {
                                    ClipboardUtils.share(rawValue)
                                }
                            }

                            ResultAction.OPEN_IN_BROWSER -> {
                                val rawValue = qrModel.rawValue
                                if (rawValue != null) {
                                    // The raw value is parsed as it stands and viewed with
                                    // ACTION_VIEW; ClipboardUtils.startIntent starts it.
                                    val webIntent = Intent(Intent.ACTION_VIEW)
                                        .setData(Uri.parse(rawValue))
                                    ClipboardUtils.startIntent(webIntent)
                                }
                            }

                            else -> return
                        }
                    }

                    BarCodeType.WIFI -> {
                        val wifiData = qrCreateData
                        if (wifiData is QRCodeData.Wifi) {
                            when (funcType) {
                                // Copy and share use the formatted Wi-Fi text, while copy-password
                                // below copies only the key.
                                ResultAction.COPY -> {
                                    ClipboardUtils.copy(wifiData.formatData())
                                }

                                ResultAction.SHARE -> {
                                    ClipboardUtils.share(wifiData.formatData())
                                }

                                // Connecting splits on the SDK level: Q and later go through a
                                // settings dialog, and older versions add the network directly
                                // through WifiManager.
                                ResultAction.CONNECT -> {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        // Apps can no longer add networks themselves; send the user to the Wi-Fi settings
                                        val dialog =
                                            WifiGoSettingDialog(ResultActionListener(wifiData, 5, holder)).also {
                                                // The dialog is stored on the adapter before it is
                                                // shown because the type 5 listener passed to it
                                                // dismisses it later through
                                                // funcAdapter.bottomDialog.
                                                holder.bottomDialog = it
                                            }
                                        val fragmentManager = activity.supportFragmentManager
                                        // This is the dialog that was just assigned, so the show
                                        // call uses that dialog's own tag.
                                        val bottomDialog = holder.bottomDialog
                                        dialog.show(
                                            fragmentManager,
                                            bottomDialog!!.tag
                                        )
                                    } else {
                                        // Missing fields fall back to defaults: a null ssid or psk
                                        // becomes an empty string, and a null authentication is
                                        // treated as OPEN.
                                        val ssid = wifiData.ssid ?: ""
                                        val pass = wifiData.psk ?: ""
                                        val authentication = wifiData.authentication ?: QRCodeData.Wifi.Authentication.OPEN
                                        val wifiManager = AppContextHolder.getContext().applicationContext
                                            .getSystemService(Context.WIFI_SERVICE) as WifiManager
                                        // The current network is dropped before the new
                                        // configuration is added; both outcomes below call
                                        // reconnect afterwards.
                                        wifiManager.disconnect()
                                        val wifiConfig = WifiConfiguration()
                                        // WifiConfiguration expects the SSID inside double quotes,
                                        // so an ssid of Home becomes "\"Home\"".
                                        wifiConfig.SSID =
                                            "\"$ssid\""
                                        when (authentication) {
                                            // WEP puts the quoted key in slot 0 and sends with
                                            // index 0. In WifiConfiguration's bit sets,
                                            // key-management bit 0 is NONE and auth bits 0 and 1
                                            // are OPEN and SHARED, so both WEP authentication
                                            // modes are allowed.
                                            QRCodeData.Wifi.Authentication.WEP -> {
                                                wifiConfig.wepKeys[0] =
                                                    "\"$pass\""
                                                wifiConfig.wepTxKeyIndex = 0
                                                wifiConfig.allowedKeyManagement[0] =
                                                    true
                                                wifiConfig.allowedAuthAlgorithms[0] =
                                                    true
                                                wifiConfig.allowedAuthAlgorithms[1] =
                                                    true
                                            }

                                            // WPA needs only the quoted passphrase as
                                            // preSharedKey; the other settings keep their default
                                            // values.
                                            QRCodeData.Wifi.Authentication.WPA -> {
                                                wifiConfig.preSharedKey =
                                                    "\"$pass\""
                                            }

                                            // An open network sets only key-management NONE.
                                            // Authentication values not listed leave the
                                            // configuration holding just the SSID.
                                            QRCodeData.Wifi.Authentication.OPEN -> {
                                                wifiConfig.allowedKeyManagement[0] =
                                                    true
                                            }

                                            else -> {}
                                        }

                                        try {
                                            val networkId = wifiManager.addNetwork(wifiConfig)
                                            // addNetwork returns -1 when the network cannot be
                                            // added; the device then goes back to its own network
                                            // and the user is sent to the Wi-Fi settings.
                                            if (networkId != -1) {
                                                // A valid id is enabled and the device reconnects,
                                                // which should move it onto the added network.
                                                wifiManager.enableNetwork(networkId, true)
                                                wifiManager.reconnect()
                                            } else {
                                                wifiManager.reconnect()
                                                w1_2.E(R.string.wifi_go_setting_tips, 0)
                                            }
                                        } catch (e: SecurityException) {
                                            // A SecurityException from addNetwork or the calls
                                            // after it is passed to b_2.a().b, and the
                                            // Permission_Denial string is passed to w1_2.E.
                                            b_2.a().b(e)
                                            w1_2.E(R.string.Permission_Denial, 0)
                                        }
                                    }
                                }

                                ResultAction.COPY_PASSWORD -> {
                                    // A network without a key copies nothing.
                                    val psk = wifiData.psk
                                    if (psk != null) {
                                        ClipboardUtils.copy(psk)
                                    }
                                }

                                else -> {}
                            }
                        } else {
                            return
                        }
                    }

                    BarCodeType.GEO -> {
                        // Geo codes need parsed GeoPos data; map and navigation both build URIs
                        // from lat and lon.
                        val coordinateData = qrCreateData as? QRCodeData.GeoPos ?: return
                        when (funcType) {
                            ResultAction.COPY -> {
                                ClipboardUtils.copy(coordinateData.formatData())
                            }

                            ResultAction.SHARE -> {
                                ClipboardUtils.share(coordinateData.formatData())
                            }

                            ResultAction.MAP -> {
                                val latitude = coordinateData.lat
                                val longitude = coordinateData.lon
                                val keyword = coordinateData.keyword
                                // TextUtils.isEmpty treats null and "" the same. lat 1.5, lon 2.5
                                // and no keyword give "geo:1.5,2.5", and keyword "cafe" gives
                                // "geo:1.5,2.5?q=cafe".
                                val geoUri = if (TextUtils.isEmpty(keyword)) {
                                    "geo:$latitude,$longitude"
                                } else {
                                    "geo:$latitude,$longitude?q=${Uri.encode(keyword)}"
                                }
                                val geoIntent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
                                // Only ActivityNotFoundException from this start leads to the web
                                // fallback below.
                                try {
                                    geoIntent.flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                    AppContextHolder.getContext().startActivity(geoIntent)
                                } catch (e: ActivityNotFoundException) {
                                    // No app handles geo: URIs, open the location on the Google Maps website
                                    val query = if (TextUtils.isEmpty(keyword)) {
                                        "$latitude,$longitude"
                                    } else {
                                        "$latitude,$longitude&q=${Uri.encode(keyword)}"
                                    }
                                    val webMapsIntent = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://www.google.com/maps/search/?api=1&query=$query")
                                    )
                                    webMapsIntent.flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                    // If no browser handles the web link either, the
                                    // no_available_app_found string is passed on and the action
                                    // ends.
                                    try {
                                        AppContextHolder.getContext().startActivity(webMapsIntent)
                                    } catch (e2: ActivityNotFoundException) {
                                        w1_2.E(R.string.no_available_app_found, 0)
                                    } catch (e2: SecurityException) {
                                        w1_2.E(R.string.Permission_Denial, 0)
                                    }
                                }
                            }

                            ResultAction.NAVIGATION -> {
                                val latitude = coordinateData.lat
                                val longitude = coordinateData.lon
                                // Navigation ignores the keyword and goes straight to turn-by-turn
                                // mode, for example "google.navigation:q=1.5,2.5", limited to the
                                // maps package.
                                val navigationIntent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("google.navigation:q=$latitude,$longitude")
                                )
                                navigationIntent.setPackage("com.google.android.apps.maps")
                                navigationIntent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                try {
                                    AppContextHolder.getContext().startActivity(navigationIntent)
                                } catch (e: ActivityNotFoundException) {
                                    w1_2.E(R.string.no_available_app_found, 0)
                                } catch (e: SecurityException) {
                                    w1_2.E(R.string.Permission_Denial, 0)
                                }
                            }

                            else -> return
                        }
                    }

                    BarCodeType.CALENDAR_EVENT -> {
                        // Calendar codes need parsed CalenderEvent data; missing text fields
                        // become empty strings for the insert intent.
                        val calendarEvent = qrCreateData as? QRCodeData.CalenderEvent ?: return
                        when (funcType) {
                            ResultAction.COPY -> {
                                ClipboardUtils.copy(calendarEvent.formatData())
                            }

                            ResultAction.SHARE -> {
                                ClipboardUtils.share(calendarEvent.formatData())
                            }

                            ResultAction.ADD_EVENT -> {
                                val title = calendarEvent.summary ?: ""
                                val description = calendarEvent.description ?: ""
                                val location = calendarEvent.location ?: ""
                                // A missing start or end falls back to the current time, so an
                                // event with neither opens as a zero-length event at the moment of
                                // the tap. Values come from convertToTimestamp and are sent as
                                // beginTime and endTime.
                                val startTime =
                                    calendarEvent.start?.convertToTimestamp() ?: System.currentTimeMillis()
                                val end = calendarEvent.end?.convertToTimestamp()
                                    ?: System.currentTimeMillis()
                                val allDay = calendarEvent.allDay
                                val intent = Intent(Intent.ACTION_INSERT)
                                    .setData(CalendarContract.Events.CONTENT_URI)
                                    .putExtra(CalendarContract.Events.TITLE, title)
                                    .putExtra(CalendarContract.Events.DESCRIPTION, description)
                                    .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                                // The "allDay" extra is added only for all-day events; the begin
                                // and end times are sent in both cases.
                                if (allDay) {
                                    intent.putExtra("allDay", true)
                                    intent.putExtra("beginTime", startTime)
                                    intent.putExtra("endTime", end)
                                } else {
                                    intent.putExtra("beginTime", startTime)
                                    intent.putExtra("endTime", end)
                                }
                                // Started from the app context, so NEW_TASK is needed; a missing
                                // calendar app ends in the no_available_app_found string.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                try {
                                    AppContextHolder.getContext().startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    w1_2.E(R.string.no_available_app_found, 0)
                                } catch (e: SecurityException) {
                                    w1_2.E(
                                        R.string.Permission_Denial, 0
                                    )
                                }
                            }

                            else -> return
                        }
                    }

                    else -> {
                        // Barcode types without a branch of their own fall back to the raw value
                        // for search, copy and share; other actions do nothing.
                        when (funcType) {
                            ResultAction.SEARCH -> {
                                val rawValue = qrModel.rawValue
                                if (rawValue != null) {
                                    SearchLauncher.search(rawValue)
                                }
                            }

                            ResultAction.COPY -> {
                                val rawValue = qrModel.rawValue
                                if (rawValue != null) {
                                    ClipboardUtils.copy(rawValue)
                                }
                            }

                            ResultAction.SHARE -> {
                                val rawValue = qrModel.rawValue
                                if (rawValue != null) {
                                    ClipboardUtils.share(rawValue)
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }

            5 -> {
                // Second step of the Q and later Wi-Fi connect: this listener was built with the
                // Wi-Fi data and the adapter whose bottomDialog holds the settings dialog.
                val wifi: QRCodeData.Wifi = primaryArg as QRCodeData.Wifi
                val funcAdapter = secondaryArg as FuncListAdapter
                val settingsIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                try {
                    val password = wifi.psk
                    if (password != null) {
                        // The key is copied before the settings screen opens so the user can paste
                        // it there; a network without a key copies nothing.
                        ClipboardUtils.copy(password)
                    }
                    // Started from the adapter's activity, so no NEW_TASK flag is needed here.
                    funcAdapter.activity.startActivity(settingsIntent)
                } catch (e: ActivityNotFoundException) {
                    // No Wi-Fi settings screen available; the dialog is closed anyway
                }
                // Runs after the try block, so the dialog is closed whether the settings screen
                // opened or ActivityNotFoundException was caught.
                funcAdapter.bottomDialog?.dismiss()
            }

            else -> {
                // Search engine choice: a null callback ends the click with no change.
                val callback = (primaryArg as SearchEngineHolder).callback
                if (callback != null) {
                    val searchEngine: SearchEngine = secondaryArg as SearchEngine

                    // The callback value is cast to ChoiceDialogFragment and its activity to
                    // SettingActivity; either cast throws if the dialog lives anywhere else.
                    val choiceDialog =
                        callback.value as ChoiceDialogFragment
                    val settingActivity = choiceDialog.activity as SettingActivity

                    // Closes the picker, keeps the choice on the activity and stores the engine id
                    // under "search_engine". apply() writes the change in the background.
                    settingActivity.searchEngineDialog?.dismiss()
                    settingActivity.selectedSearchEngine = searchEngine
                    (AppPrefs.prefs.sharedPreferences as SharedPreferences).edit()
                        .putInt("search_engine", searchEngine.id).apply()
                    // Updates the description of the first SEARCH_ENGINE row to the new label and
                    // refreshes only that position. The return then leaves onClick, so later rows
                    // of the same type are not touched.
                    settingActivity.settingItems.forEachIndexed { index, settingItem ->
                        if (settingItem.type == SettingType.SEARCH_ENGINE) {
                            settingItem.description =
                                searchEngine.label
                            val settingsAdapter = settingActivity.adapter
                            settingsAdapter.notifyItemChanged(
                                index
                            )
                            return
                        }
                    }
                }
            }
        }
    }
}
