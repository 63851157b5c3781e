/*
 * Resolves one theme attribute against the platform style Animation_Activity and returns the
 * resource id it names, or -1 when that style leaves it unset; the TypedArray is recycled before
 * returning.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class AttributeUtils {

    public static int getResourceIdFromAttr(Context context, int attr) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        obtainStyledAttributes.recycle();
        return resourceId;
    }
}
