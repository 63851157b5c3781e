// Stand-in for an unserved SDK's DataStore-backed settings repository (its store, refreshed by
// settings2.RefreshCoroutine): plain, a refresh does nothing.
package settings2

import actions.RefreshAction

class SettingsRepository {
    val store = SettingsStore()
}

class SettingsStore {
    suspend fun refresh(action: RefreshAction) {}
}
