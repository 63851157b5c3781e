/*
 * Builds the settings screen from stored preferences. onCreate first resolves the saved search
 * engine code, wires the title bar's back button, then fills a list of SettingItem rows and copies
 * it into a QrOptionAdapter attached to the RecyclerView. The rows are beep, vibrate (only when
 * the device has a vibrator), auto copy, search engine, feedback and privacy policy. Each toggle
 * row takes its on/off state from a boolean preference that defaults to false. The search row's
 * summary is the label of the engine resolved at start, and a page view is logged once the screen
 * is built.
 */
package scannerapp.barcodescanner.qrscanner.ui.setting

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.BaseAdsActivity
import app.create.ui.QrOptionAdapter
import appinfo.AppInfo
import app.create.form.ChoiceDialogFragment
import app.util.Analytics
import app.util.AppPrefs
import app.settings.SearchEngine
import app.settings.SettingItem
import app.settings.SettingType
import scannerapp.barcodescanner.qrscanner.R
import scannerapp.barcodescanner.qrscanner.ui.widget.QrcTitleView

class SettingActivity: BaseAdsActivity() {
    private lateinit var recyclerView: RecyclerView
    lateinit var adapter: QrOptionAdapter
    /**
     * Null until onCreate matches the stored code, and stays null when no SearchEngine has that
     * code, leaving the search row's summary null.
     */
    private var searchEngine: SearchEngine?= null
    var searchEngineDialog: ChoiceDialogFragment?= null
    /** The engine shown as the search row's summary, under the name the engine choice sets it. */
    var selectedSearchEngine: SearchEngine?
        get() = searchEngine
        set(value) {
            // Only the backing field changes; the search row built in onCreate keeps the label it
            // read at that time.
            searchEngine = value
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_act)
        val prefs = AppPrefs.prefs.sharedPreferences as SharedPreferences
        // A missing key reads as 0, so with nothing saved the screen resolves to whichever engine
        // has code 0, if any.
        val code = prefs.getInt("search_engine", 0)
        // Linear scan over all engines; the first one whose code matches is kept and the loop
        // stops.
        for (engine in SearchEngine.values()) {
            if (engine.code == code) {
                searchEngine = engine
                break
            }
        }
        val qrcTitleView: QrcTitleView = findViewById(R.id.qrc_title_layout)
        qrcTitleView.getLeftButton().setOnClickListener(View.OnClickListener { view: View ->
            finish()
        })

        recyclerView = findViewById(R.id.settingsRecyclerView)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        adapter = QrOptionAdapter(this)

        recyclerView.setAdapter(adapter)

        // This is the same list object as settingItems, cleared so that the rows added below are
        // the only ones it holds.
        val list: MutableList<SettingItem> = settingItems
        list.clear()

        val version: TextView = findViewById(R.id.setting_version)
        // The version name is substituted into the formatted version string resource.
        version.setText(this.getString(R.string.ac_setting_version, AppInfo.getVersionName()))
        // beep
        var enabled = prefs.getBoolean("beep", false)
        list.add(
            SettingItem(
                this.getString(R.string.ac_setting_beep),
                this.getString(R.string.ac_setting_beep_des),
                R.drawable.icon_setting_beep,
                enabled,
                SettingType.BEEP,
                false
            )
        )
        // vibrate
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The vibrate row is added only when this is true, so the list holds five rows without a
        // vibrator and six with one, and every later row shifts by one position.
        val hasVibrator = vibrator.hasVibrator()
        if (hasVibrator) {
            // enabled is reused for each toggle row in turn, each with its own preference key.
            enabled = prefs.getBoolean("vibrate", false)
            list.add(
                SettingItem(
                    this.getString(R.string.ac_setting_vib),
                    this.getString(R.string.ac_setting_vib_des),
                    R.drawable.icon_setting_vibrate,
                    enabled,
                    SettingType.VIBRATE,
                    false
                )
            )
        }
        // auto copy
        enabled = prefs.getBoolean("auto_copy", false)
        list.add(
            SettingItem(
                this.getString(R.string.ac_setting_auto_copy),
                this.getString(R.string.ac_setting_auto_copy_des),
                R.drawable.icon_setting_copy,
                enabled,
                SettingType.AUTO_COPY,
                false
            )
        )
        // search engine
        list.add(
            SettingItem(
                this.getString(R.string.ac_setting_search),
                searchEngine?.label,
                R.drawable.icon_setting_search,
                false,
                SettingType.SEARCH_ENGINE,
                false
            )
        )
        // feed back
        list.add(
            SettingItem(
                this.getString(R.string.Feedback),
                this.getString(R.string.ac_setting_feedback_des),
                R.drawable.icon_setting_feedback,
                false,
                SettingType.FEEDBACK,
                false
            )
        )
        // privacy policy
        list.add(
            SettingItem(
                this.getString(R.string.privacy),
                this.getString(R.string.privacy),
                R.drawable.icon_setting_privacy,
                false,
                SettingType.PRIVACY_POLICY,
                true
            )
        )

        // The adapter's items are replaced with the rows built above; the adapter was already set
        // on the RecyclerView before the list was filled.
        adapter.items.clear()
        adapter.items.addAll(list)

        Analytics.logEvent(
            "page_view",
            mapOf(Pair("name", "pv_settings_page"))
        )
    }
    /**
     * Working list for the rows; as a property initializer it exists before onCreate runs.
     */
    val settingItems: MutableList<SettingItem> = ArrayList<SettingItem>()
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
