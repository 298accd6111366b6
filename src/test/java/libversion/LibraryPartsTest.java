package libversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.measurement.internal.l1;

import org.junit.Test;

import coroutines.ContinuationInterceptor;
import coroutines.Key;
import velvotor.VelvoTorFeatures;

public class LibraryPartsTest {
    @Test
    public void appSetFeatureInterceptorKeyAndMeasurementFlag() {
        assertEquals("app_set_id", VelvoTorFeatures.velvoTorFeature.getName());
        assertEquals(1L, VelvoTorFeatures.velvoTorFeature.getVersion());
        assertSame(VelvoTorFeatures.velvoTorFeature, VelvoTorFeatures.velvoTorFeatures[0]);
        Key key = ContinuationInterceptor.Key;
        assertSame(key, ContinuationInterceptor.Key);
        assertEquals(Boolean.FALSE, l1.a.zza());
    }
}
