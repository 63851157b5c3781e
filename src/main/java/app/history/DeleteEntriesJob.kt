package app.history

import app.database.AppDatabase
import app.database.QrcLogDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteEntries(selected: HashMap<*, *>, host: HistoryFragment) {

    val dao: QrcLogDao = AppDatabase.getInstance().qrcLogDao

    val entries = selected.values.toList()

    dao.deleteAll(entries)

    // Switches back to the main thread before ReloadTabsJob gets the fragment.
    withContext(Dispatchers.Main) {
        ReloadTabsJob(host, null).invokeSuspend(Unit)
    }
}
