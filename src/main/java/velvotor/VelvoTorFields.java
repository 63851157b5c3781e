package velvotor;

import com.google.android.gms.common.Feature;

public abstract class VelvoTorFields {
    public static final Feature velvoTorField = new Feature("app_set_id", 1L);
    /**
     * The array holds only velvoTorField.
     */
    public static final Feature[] velvoTorFields = {velvoTorField};
}
