/*
 * Checks three library constants. The app-set feature has the expected name and version, and the
 * feature array holds that same object. The interceptor key is one shared instance, and the
 * measurement startup flag supplier reads false.
 */
package libversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.measurement.internal.SessionsCheckOnStartupSupplier;

import org.junit.Test;

import coroutines.ContinuationInterceptor;
import coroutines.Key;
import appset.AppSetFeatures;

public class LibraryPartsTest {
    @Test
    public void appSetFeatureInterceptorKeyAndMeasurementFlag() {
        assertEquals("app_set_id", AppSetFeatures.appSetIdFeature.getName());
        assertEquals(1L, AppSetFeatures.appSetIdFeature.getVersion());
        assertSame(AppSetFeatures.appSetIdFeature, AppSetFeatures.appSetIdFeatures[0]);
        Key key = ContinuationInterceptor.Key;
        assertSame(key, ContinuationInterceptor.Key);
        assertEquals(Boolean.FALSE, SessionsCheckOnStartupSupplier.INSTANCE.get());
    }
}
