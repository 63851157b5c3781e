/*
 * Title bar view that inflates its layout into itself, then reads optional XML attributes and
 * shows only the parts that were given: a back icon, two right icons, a title and a right text
 * button. Attributes are read by position in AttrIds.themeAttrs, and any part left unset keeps the
 * state its layout defines. Getters hand out the child views so the hosting screen can attach
 * click listeners, as SettingActivity does with the back button.
 */
package scannerapp.barcodescanner.qrscanner.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import lifecycle.AttrIds
import java.util.Locale
import scannerapp.barcodescanner.qrscanner.R

class QrcTitleView(context: Context, attrs: AttributeSet?):
    RelativeLayout(context, attrs) {

    private lateinit var leftButton: ImageView
    private lateinit var rightButton1: ImageView
    private lateinit var rightButton2: ImageView
    private lateinit var titleTextView: TextView
    private lateinit var rightFuncBtn: TextView

    init {

        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.qrc_title_view, this, true)

        leftButton = this.findViewById(R.id.qrc_title_back)
        rightButton1 = this.findViewById(R.id.qrc_title_right_1)
        rightButton2 = this.findViewById(R.id.qrc_title_right_2)
        titleTextView = this.findViewById(R.id.qrc_title_text)
        rightFuncBtn = this.findViewById(R.id.qrc_title_right_func)

        // A view built from code without attributes skips all of this configuration.
        if(null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, AttrIds.themeAttrs)
            // Indices follow AttrIds.themeAttrs: 0 back icon, 1 and 2 right icons, 3 right button
            // background, 4 right button text, 5 title; a result of 0 from getResourceId means the
            // attribute was not set.
            val leftResId: Int = typedArray.getResourceId(0, 0)
            val rightResId1: Int = typedArray.getResourceId(1, 0)
            val rightResId2: Int = typedArray.getResourceId(2, 0)
            val titleText: String? = typedArray.getString(5)
            val rightBackgroundId: Int = typedArray.getResourceId(3, 0)
            val rightText: String? = typedArray.getString(4)
            // Recycled only after every value has been copied out, since the TypedArray is not
            // used again.
            typedArray.recycle()

            if(0 != leftResId) {

                leftButton.visibility = VISIBLE
                // right-to-left locales use the mirrored back icon
                if(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL && leftResId == R.drawable.icon_back) {
                    leftButton.setImageResource(R.drawable.icon_back_ar)
                } else {
                    leftButton.setImageResource(leftResId)
                }
            }
            if(0 != rightResId1) {
                rightButton1.setImageResource(rightResId1)
                rightButton1.visibility = VISIBLE
            }
            if(0 != rightResId2) {
                rightButton2.setImageResource(rightResId2)
                rightButton2.visibility = VISIBLE
            }
            if(!TextUtils.isEmpty(titleText)) {
                titleTextView.text = titleText
                titleTextView.visibility = VISIBLE
            }
            // The right text button becomes visible if either its background or its text is set,
            // so either attribute alone is enough to show it.
            if(0 != rightBackgroundId) {
                rightFuncBtn.setBackgroundResource(rightBackgroundId)
                rightFuncBtn.visibility = VISIBLE
            }
            if(!TextUtils.isEmpty(rightText)) {
                rightFuncBtn.text = rightText
                rightFuncBtn.visibility = VISIBLE
            }
        }
    }
    fun getLeftButton(): ImageView {
        return leftButton
    }

    fun getRight1Button(): ImageView {
        return rightButton1
    }

    fun getRight2Button(): ImageView {
        return rightButton2
    }

    fun getTitleTextView(): TextView {
        return titleTextView
    }

    fun getRightFuncBtn(): TextView {
        return rightFuncBtn
    }
}
