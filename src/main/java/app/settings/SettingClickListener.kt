package app.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.create.form.ChoiceDialogFragment
import app.create.ui.QrOptionAdapter
import app.util.FeedbackHelper
import scannerapp.barcodescanner.qrscanner.R
import scannerapp.barcodescanner.qrscanner.ui.setting.SettingActivity

/**
 * Click on a plain settings row. Kind 0: the search engine row opens the engine chooser (kept as
 * the activity's searchEngineDialog, which the pick closes), the feedback row starts the feedback
 * mail. Kind 1: the privacy policy row opens the policy page.
 */
class SettingClickListener(val item: SettingItem, val adapter: QrOptionAdapter, val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = adapter.host as SettingActivity
        if (kind == 1) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, R.string.no_available_app_found, Toast.LENGTH_SHORT).show()
            }
            return
        }
        when (item.type) {
            SettingType.SEARCH_ENGINE -> {
                val dialog = ChoiceDialogFragment(1, activity.selectedSearchEngine)
                activity.searchEngineDialog = dialog
                dialog.show(activity.supportFragmentManager, "SearchEngineChoice")
            }
            SettingType.FEEDBACK -> FeedbackHelper.sendFeedback(null)
            else -> Unit
        }
    }
}
