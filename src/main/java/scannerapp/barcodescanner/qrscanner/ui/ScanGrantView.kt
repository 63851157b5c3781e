/*
 * A RelativeLayout that inflates the scan grant layout into itself when built and exposes the
 * grant button as mGrantBtn.
 */
package scannerapp.barcodescanner.qrscanner.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import scannerapp.barcodescanner.qrscanner.R

class ScanGrantView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    lateinit var mGrantBtn: TextView

    init {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attachToRoot set to true makes the inflated views its children, so
        // findViewById below can find the button.
        inflater.inflate(R.layout.main_scan_grant_layout, this, true)
        mGrantBtn = findViewById(R.id.main_scan_grant_btn)
    }
}
