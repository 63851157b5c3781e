/*
 * Declares the app set ID feature at version 1 and an array holding it.
 */
package appset;

import com.google.android.gms.common.Feature;

public abstract class AppSetFeatures {
    public static final Feature appSetIdFeature = new Feature("app_set_id", 1L);
    /**
     * The array holds only appSetIdFeature.
     */
    public static final Feature[] allFeatures = {appSetIdFeature};
}
