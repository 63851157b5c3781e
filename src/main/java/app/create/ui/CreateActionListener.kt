/*
 * Handles taps on the create screen and branches on the actionId fixed at construction: 1 builds
 * the barcode and opens the result page, 0 closes the activity, and any other value calls
 * launchApp on the current input view. The create path reads the activity's create item and input
 * view, stores the bitmap on the activity, stacks CreateSuccessFragment over the form, tells
 * AdController, logs analytics and then starts a save coroutine.
 */
package app.create.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.create.form.QRInputView
import app.util.AdController
import app.util.Analytics
import app.util.BarcodeUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import scannerapp.barcodescanner.qrscanner.R
import scannerapp.barcodescanner.qrscanner.ui.create.CreateQRActivity

class CreateActionListener(val activity: CreateQRActivity, val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            // Create the code and show the result page
            1 -> {
                // If the format lookup or the bitmap build throws, a toast is shown and the return
                // skips the keyboard, page and analytics steps, so qrBitmap keeps its previous
                // value.
                try {
                    val format =
                        BarcodeUtils.toBarcodeFormat(activity.mCreateItemModel.createType)
                    // If mQrCreateView does not implement QRInputView, the cast throws inside the
                    // try, and the catch turns that into the same failure toast.
                    activity.qrBitmap = BarcodeUtils.createBitmap(format, (activity.mQrCreateView as QRInputView).getQRCodeData())
                } catch (e: Exception) {
                    Toast.makeText(activity, R.string.barcode_create_failed, Toast.LENGTH_SHORT).show()
                    return
                }
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                val transaction = activity.supportFragmentManager.beginTransaction()
                // One fragment instance is kept on the activity and reused for every later
                // creation.
                if (activity.createSuccessFragment == null) {
                    activity.createSuccessFragment = CreateSuccessFragment()
                }

                // The container becomes visible and clickable before the fragment is added;
                // CreateSuccessFragment.onDestroyView reverses both settings.
                activity.createSuccessContainer.apply {
                    visibility = View.VISIBLE
                    isClickable = true
                }

                transaction.add(R.id.create_success_frag_container, activity.createSuccessFragment!!)
                // With the back stack entry, Back pops the page, which destroys its view and hides
                // the container again.
                transaction.addToBackStack(null)
                transaction.commit()

                AdController.getInstance().onCodeCreated()

                // The category comes from the first list that contains the item. An item found in
                // none gives "", so the first event is logged as "create_tag_".
                val category = when (activity.mCreateItemModel) {
                    in QrCreateTypes.createTypes -> "basic"
                    in QrCreateTypes.snsTypes -> "social"
                    in QrCreateTypes.barcodeTypes -> "barcode"
                    else -> ""
                }

                Analytics.logEvent(
                    "create_tag_$category",
                    mapOf("name" to activity.mCreateItemModel.createType.name)
                )

                // This second event uses the category itself as the key; for example "basic" is
                // mapped to the type name.
                Analytics.logEvent("create_tag", mapOf(category to activity.mCreateItemModel.createType.name))
                // The save runs in GlobalScope, so it is not cancelled when the activity finishes.
                GlobalScope.launch(block = SaveCreatedCodeCoroutine(activity))
            }
            0 -> {
                activity.finish()
            }
            else -> {
                (activity.mQrCreateView as QRInputView).launchApp()
            }
        }
    }
}
