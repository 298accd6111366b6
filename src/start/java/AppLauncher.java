/*
 * Drives the app in a Robolectric run the way a launcher would. It resolves the launcher intent,
 * builds that activity, advances the main looper so the first screen can hand off, and builds
 * whichever activity it started. It then prints the action bar title, the tabs and the rows of the
 * first tab, and renders the window to a PNG file. Each step needs the one before, because the
 * second activity is known only from the intent the first one started.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import kr.teltevex.gps.R;

/**
 * The app's host here: starts it as Android does, from the manifest's launcher intent, lets the
 * splash pass, follows the activity it opens, prints what that screen shows and saves a picture of
 * it as target/smartgps.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public class AppLauncher {
    @Test
    public void start() throws Exception {
        // Marks external storage as mounted before any activity is created, so code that checks
        // the storage state during startup finds it mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is taken from the launch intent's component, so whatever the manifest names as
        // launcher is built rather than a fixed class; setup takes it through create, start and
        // resume.
        Activity intro = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launched " + intro.getClass().getSimpleName());
        // Runs main-looper tasks due within the next four seconds, so delayed posts such as a
        // splash timer fire; if nothing was started, getNextStartedActivity returns null and the
        // next line throws.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(intro).getNextStartedActivity();
        AppCompatActivity screen = (AppCompatActivity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println("Screen " + screen.getClass().getSimpleName() + ": " + screen.getSupportActionBar().getTitle());
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        StringBuilder tabText = new StringBuilder("Tabs:");
        // The selected tab gets an asterisk, e.g. "Tabs: [A*] [B] [C]" when the first of three
        // tabs is selected.
        for (int i = 0; i < tabs.getTabCount(); i++) tabText.append(" [").append(tabs.getTabAt(i).getText()).append(tabs.getSelectedTabPosition() == i ? "*]" : "]");
        System.out.println(tabText);
        // Only rows the RecyclerView has already laid out as children are printed, not every item
        // its adapter holds.
        RecyclerView rows = screen.findViewById(R.id.tab0_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            System.out.println("  " + text(row, R.id.gps_label) + ": " + text(row, R.id.gps_value1) + " " + text(row, R.id.gps_value2) + text(row, R.id.gps_memo));
        }
        View root = screen.getWindow().getDecorView();
        // The decor view must already be measured, which setup and the idling above achieve; a
        // zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        File picture = new File("target/smartgps.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + picture.getAbsolutePath());
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // A missing or hidden field gives an empty string, so the printed row simply lacks it; the
        // memo is appended with no separator before it.
        return view == null || view.getVisibility() != View.VISIBLE ? "" : view.getText().toString();
    }
}
