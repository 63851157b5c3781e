// Stand-in for an unserved SDK's DataStore preference keys (the one key settings2.ScanFlowCollector maps).
package settings2

import androidx.datastore.preferences.core.stringPreferencesKey

object SettingsKeys {
    @JvmField
    val KEY = stringPreferencesKey("value")
}
