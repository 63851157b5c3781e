/*
 * Compound row view that inflates its layout into itself and keeps the icon, name, time and open
 * child views. It exposes them through getters so callers fill them in, and it sets no content of
 * its own.
 */
package scannerapp.barcodescanner.qrscanner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import scannerapp.barcodescanner.qrscanner.R

class QrcCategoryView(context: Context, attrs: AttributeSet?): RelativeLayout(context, attrs) {
    private lateinit var iconIV: ImageView
    private lateinit var nameTV: TextView
    private lateinit var timeTV: TextView
    private lateinit var openTV: TextView

    init {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // the lookups below can find them.
        inflater.inflate(R.layout.qrc_category_view, this, true)

        iconIV = this.findViewById(R.id.qrc_category_icon)
        nameTV = this.findViewById(R.id.qrc_category_name)
        timeTV = this.findViewById(R.id.qrc_category_time)
        openTV = this.findViewById(R.id.qrc_category_open)
    }

    fun getIconIV(): ImageView {
        return iconIV
    }

    fun getNameTV(): TextView {
        return nameTV
    }

    fun getOpenTV(): TextView {
        return openTV
    }

    fun getTimeTV(): TextView {
        return timeTV
    }
}
