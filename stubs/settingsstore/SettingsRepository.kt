// Stand-in for an unserved SDK's DataStore-backed settings repository (its store, refreshed by
// settingsstore.RefreshCoroutine): plain, a refresh does nothing.
package settingsstore

import actions.RefreshAction

class SettingsRepository {
    val store = SettingsStore()
}

class SettingsStore {
    suspend fun refresh(action: RefreshAction) {}
}
