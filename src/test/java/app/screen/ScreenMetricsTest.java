/*
 * Checks ScreenMetrics' ppi and large-display answers for several device models. The of helper
 * sets the model that Robolectric's Build reports and then builds a fresh ScreenMetrics, so each
 * assertion sees the model set just before it.
 */
package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ScreenMetricsTest {
    private static ScreenMetrics of(String model) {
        ShadowBuild.setModel(model);
        return new ScreenMetrics(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listedModelsUseTheirValueButSamsungTabletsNeverCountAsLarge() {
        // Listed models return their own ppi, e.g. 226 for F-04H. F-04H counts as large, but the
        // SM- models tested here do not, and a null context is not large even with F-04H set.
        assertEquals(226f, of("F-04H").getScreenPpi(), 0);
        assertTrue(of("F-04H").isLargeDisplay());
        assertEquals(314.5f, of("SM-X900").getScreenPpi(), 0);
        assertFalse(of("SM-X900").isLargeDisplay());
        assertFalse(of("SM-G988N").isLargeDisplay());
        ShadowBuild.setModel("F-04H");
        assertFalse(new ScreenMetrics(null).isLargeDisplay());
    }

    @Test
    public void anUnlistedModelOnANormalScreenIsNotLarge() {
        // An unlisted model reports -1 ppi; whether it counts as large then depends only on the
        // screen-size qualifier, as the xlarge test below shows.
        assertEquals(-1f, of("Unlisted 1").getScreenPpi(), 0);
        assertFalse(of("Unlisted 1").isLargeDisplay());
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void anUnlistedModelOnAnExtraLargeScreenIsLarge() {
        assertTrue(of("Unlisted 1").isLargeDisplay());
        // Even on an xlarge screen an SM-T model is not large, while an unlisted model is.
        assertFalse(of("SM-T999").isLargeDisplay());
    }
}
