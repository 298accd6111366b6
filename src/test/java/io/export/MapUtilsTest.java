/*
 * Checks MapUtils' CSV export and its one-time loading of the map renderer, and checks that
 * GoogleMapWrapper drives that renderer, whose TextView lists what it was told. Before each test,
 * MapUtils' static initialized flag is reset through reflection, so every test starts with the
 * renderer unloaded whatever ran before.
 */
package io.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.internal.RendererHost;
import com.google.android.gms.maps.model.AdvancedMarkerOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import internal.RendererLoader;
import model.AdvancedMarker;

@RunWith(RobolectricTestRunner.class)
public class MapUtilsTest {
    @Before
    public void notLoaded() throws ReflectiveOperationException {
        Field initialized = MapUtils.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        // The receiver is null because the field is static; without this reset, a load left over
        // from an earlier test would make the first failing loadRenderer call below return
        // SUCCESS.
        initialized.setBoolean(null, false);
    }

    @Test
    public void saveCsvWritesARowPerRecordToDownloads() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextView view = new TextView(activity);
        // With Robolectric's default storage state, which is not mounted, the export stops at the
        // unmounted toast and writes nothing.
        MapUtils.saveCsv(activity, new String[] {"d t"}, new String[] {"x"}, new String[] {"m"}, view);
        assertEquals(activity.getString(kr.teltevex.gps.R.string.save_unmounted), ShadowToast.getTextOfLatestToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The three arrays are parallel, so entry i of each forms row i; the empty second memo
        // leaves the line ending in a comma.
        MapUtils.saveCsv(activity, new String[] {"2026-12-16 10:00", "2026-12-16 11:00"}, new String[] {"37.5˚  127.0˚", "31N"}, new String[] {"home", ""}, view);
        // Id 1 is expected because the first export wrote nothing, so this is the first row
        // inserted into Downloads in this test.
        try (InputStream in = activity.getContentResolver().openInputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1))) {
            // The header comes first, then one line per record, each ending in a newline; the GPS
            // text is written as given, spaces included, without quotes.
            assertEquals("[date time],GPS,memo\n2026-12-16 10:00,37.5˚  127.0˚,home\n2026-12-16 11:00,31N,\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // The reported path ends in a smart-tools folder and a gps_ name with eight date digits,
        // an underscore and six time digits.
        assertTrue(MapUtils.getLastSavedPath().matches(".*/smart-tools/gps_\\d{8}_\\d{6}\\.csv"));
    }

    @Test
    public void theRendererLoadsOnceAndItsAbsenceGivesTheErrorCode() {
        // A class loader with no parent and no classes of its own makes every renderer class
        // lookup through this context fail.
        Context noRenderer = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public ClassLoader getClassLoader() {
                return new ClassLoader(null) {
                };
            }
        };
        // A failed load returns SERVICE_MISSING and leaves MapUtils unloaded, so the next call
        // with the real context still loads.
        assertEquals(ConnectionResult.SERVICE_MISSING, MapUtils.loadRenderer(noRenderer, 2, null));
        assertEquals(ConnectionResult.SUCCESS, MapUtils.loadRenderer(RuntimeEnvironment.getApplication(), 2, null));
        Object renderer = RendererRegistry.getLatestRenderer();
        // Once a renderer is loaded it is kept: even the context that cannot load returns SUCCESS,
        // and the latest renderer is the same object.
        assertEquals(ConnectionResult.SUCCESS, MapUtils.loadRenderer(noRenderer, 2, null));
        assertSame(renderer, RendererRegistry.getLatestRenderer());
    }

    @Test
    public void theMapWrapperDrivesTheRenderer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MapUtils.initialize(context);
        // The renderer's view is a TextView whose text lists the map type, the camera and the
        // markers, one per line.
        RendererHost renderer = (RendererHost) RendererLoader.create(context, 0);
        TextView view = (TextView) renderer.createView(context);
        GoogleMapWrapper map = new GoogleMapWrapper(renderer);
        map.setMapType(4);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(1, 2), 9));
        // AdvancedMarkerOptions comes back as an AdvancedMarker, so the cast holds; the plain
        // MarkerOptions result is not kept.
        AdvancedMarker marker = (AdvancedMarker) map.addMarker(new AdvancedMarkerOptions().position(new LatLng(1, 2)).title("here"));
        map.addMarker(new MarkerOptions().position(new LatLng(3, 4)).title("there"));
        // Only the marker whose info window is shown prints its title, so "there" does not appear
        // on the second marker's line.
        marker.showInfoWindow();
        assertEquals("Map (Hybrid)\nCamera 1.000000, 2.000000, zoom 9\nMarker 1.000000, 2.000000: here\nMarker 3.000000, 4.000000", view.getText().toString());
        // clear removes the markers but keeps the map type and camera lines.
        map.clear();
        assertEquals("Map (Hybrid)\nCamera 1.000000, 2.000000, zoom 9", view.getText().toString());
    }
}
