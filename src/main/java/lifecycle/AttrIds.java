/*
 * Groups six R.attr resource ids into a single array, where each id's position is fixed by its
 * order.
 */
package lifecycle;

import scannerapp.barcodescanner.qrscanner.R;

public abstract class AttrIds {

    public static final int[] themeAttrs = {
            R.attr.leftIcon,
            R.attr.rightIcon1,
            R.attr.rightIcon2,
            R.attr.rightFuncBackground,
            R.attr.rightFuncText,
            R.attr.titleText
    };
}
