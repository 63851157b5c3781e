/*
 * Refreshes the repository's store with a RefreshAction built from that repository.
 */
package settingsstore

import actions.RefreshAction

class RefreshCoroutine(val repository: SettingsRepository) {
    suspend operator fun invoke() {
        repository.store.refresh(RefreshAction(2, repository))
    }
}
