// Stand-in for an unserved SDK's DataStore preference keys (the one key settingsstore.SettingsFlowCollector maps).
package settingsstore

import androidx.datastore.preferences.core.stringPreferencesKey

object SettingsKeys {
    @JvmField
    val KEY = stringPreferencesKey("value")
}
