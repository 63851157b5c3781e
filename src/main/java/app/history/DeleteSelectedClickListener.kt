package app.history

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Click listener made with a kind. Kind 1: the History title bar's delete button; the selected
 * entries (a copy of the map, taken on the main thread) are deleted on IO by deleteEntries, which
 * then reloads the owner's lists.
 */
class DeleteSelectedClickListener(val kind: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        val selected = HashMap(HistoryStore.getSelectedItems().value as HashMap<*, *>)
        GlobalScope.launch(Dispatchers.IO) {
            deleteEntries(selected, owner as HistoryFragment)
        }
    }
}
