package velvotor;

import features.ApiFeature;

public abstract class VelvoTorFields {
    public static final ApiFeature velvoTorField = new ApiFeature("app_set_id", 1L);
    /**
     * The array holds only velvoTorField.
     */
    public static final ApiFeature[] velvoTorFields = {velvoTorField};
}
