package listeners

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.scanresult.SaveScanResultCoroutine
import app.scanresult.ShowNameUpdater
import app.qrscanner.actions.RenameDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import scannerapp.barcodescanner.qrscanner.R
import scannerapp.barcodescanner.qrscanner.ui.scan.ScanResultActivity

/**
 * Clicks in a popup menu, the behaviour picked by kind. 18 is the result page's "more" menu (owner: the
 * ScanResultActivity): "edit tag" opens the rename dialog, whose OK shows the new name on the page;
 * "delete" removes the entry on the IO dispatcher and then closes the page.
 */
class MenuItemListener(private val kind: Int, private val owner: Any) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (kind != 18) {
            return false
        }
        val activity = owner as ScanResultActivity
        val model = activity.historyModel ?: return false
        when (item.itemId) {
            R.id.more_drop_edit_tag -> RenameDialog(activity, model, ShowNameUpdater(activity, model)).show()
            R.id.more_drop_delete -> GlobalScope.launch(Dispatchers.IO) {
                SaveScanResultCoroutine(model, activity)()
            }
            else -> return false
        }
        return true
    }
}
