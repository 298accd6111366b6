package velvotor;

import com.google.android.gms.common.Feature;

public abstract class VelvoTorFeatures {
    /**
     * Feature named app_set_id at version 1, also offered as a one-element array.
     */
    public static final Feature velvoTorFeature = new Feature("app_set_id", 1L);
    public static final Feature[] velvoTorFeatures = new Feature[]{velvoTorFeature};
}
