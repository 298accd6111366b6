/*
 * Builds a settings screen from the settings_gps XML resource and inserts a custom toolbar and a
 * thin divider above the list. The map type and float position summaries show their current
 * entries, and change listeners are attached on each resume. The terms-of-use entry stays only
 * when the country code is "kr"; elsewhere it is removed from the display category. On Android 10
 * and later, a portrait screen with a display cutout gets its status bar shown.
 */
package kr.teltevex.gps;

import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.LinearLayout;

@SuppressWarnings("deprecation")
public class PrefActivity extends PreferenceActivity {

    ListPreference mapTypePref;

    ListPreference floatPositionPref;

    @Override
    protected final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Climbs three parents from the list view to reach the LinearLayout that holds it; the
        // cast throws if the platform layout nests differently.
        LinearLayout rootView = (LinearLayout) this.findViewById(android.R.id.list).
                getParent().getParent().getParent();

        CustomToolbar bar = (CustomToolbar) LayoutInflater.from(this).
                inflate(R.layout.settings_toolbar, rootView, false);

        // The colour is stored on the toolbar before tintToolbar reads it back.
        bar.tintColor = 0xFF313131;
        CustomToolbar.tintToolbar(bar, bar.tintColor);
        // Index 0 puts the toolbar above everything, and the divider inserted at index 1 sits
        // right below it.
        rootView.addView(bar, 0);

        LinearLayout lineLayout = new LinearLayout(this);
        lineLayout.setOrientation(LinearLayout.VERTICAL);
        lineLayout.setBackgroundColor(0x806B6B6B);

        // About 1 dp in pixels, rounded: density 2.75 gives 3 px and density 1 gives 1 px. The
        // empty layout's only height is this padding, so it draws as a grey line.
        int lineHeight = (int) (getResources().getDisplayMetrics().density + 0.5f);
        lineLayout.setPadding(0, 0, 0, lineHeight);

        rootView.addView(lineLayout, 1);

        bar.setNavigationOnClickListener(new ButtonClickListener(this, 0));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // show the status bar in portrait on devices with a display cutout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowInsets rootWindowInsets = getWindow().getDecorView().getRootWindowInsets();
            Display display = getWindowManager().getDefaultDisplay();
            DisplayCutout disCut = display.getCutout();
            if (rootWindowInsets != null && (rootWindowInsets.getDisplayCutout() != null
                    || disCut != null)) {
                // An orientation value of 1 is portrait; landscape leaves the window as it is.
                if (getResources().getConfiguration().orientation % 2 == 1) {
                    // Android 12 and later use the insets controller, while older versions clear
                    // the fullscreen flag instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        WindowInsetsController controller = getWindow().getInsetsController();
                        if (controller != null) controller.show(WindowInsets.Type.statusBars());
                    } else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_gps);

        mapTypePref = (ListPreference) findPreference("maptype");
        // getEntry gives the label of the saved value, so the summary shows the current choice as
        // soon as the screen opens.
        mapTypePref.setSummary(mapTypePref.getEntry());

        floatPositionPref = (ListPreference) findPreference("floatposition");
        floatPositionPref.setSummary(floatPositionPref.getEntry());

        PreferenceCategory displayGroup = (PreferenceCategory) findPreference("display");
        PreferenceScreen termsOfUse = (PreferenceScreen) findPreference("termsofuse");

        String countryISO = AppUtils.getCountryCode(this);
        // Only for "kr" is the terms entry enabled and given a click listener; all other codes
        // drop it from the list.
        if (countryISO.equals("kr")) {
            termsOfUse.setEnabled(true);
            termsOfUse.setOnPreferenceClickListener(new TermsLinkClickListener(this));
        }
        else {
            if (displayGroup != null && termsOfUse != null)
                displayGroup.removePreference(termsOfUse);
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // A fresh listener is attached every time the screen resumes, using the preferences found
        // in onCreate.
        mapTypePref.setOnPreferenceChangeListener(new PreferenceChangeListener(this, 0));
        floatPositionPref.setOnPreferenceChangeListener(new PreferenceChangeListener(this, 1));
    }
}
