package app.history

import app.database.AppDatabase
import app.database.QrcLogDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun flushCache(cache: HashMap<*, *>, store: HistoryFragment) {

    val dao: QrcLogDao = AppDatabase.getInstance().qrcLogDao

    val snapshot = cache.values.toList()

    dao.deleteAll(snapshot)

    // Switches back to the main thread before TabPauseJob gets the fragment.
    withContext(Dispatchers.Main) {
        TabPauseJob(store, null).invokeSuspend(Unit)
    }
}
