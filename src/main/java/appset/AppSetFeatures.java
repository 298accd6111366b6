/*
 * Defines one shared feature, "app_set_id" at version 1, plus a one-element array holding that
 * same instance.
 */
package appset;

import com.google.android.gms.common.Feature;

public abstract class AppSetFeatures {
    public static final Feature appSetIdFeature = new Feature("app_set_id", 1L);
    public static final Feature[] appSetIdFeatures = new Feature[]{appSetIdFeature};
}
