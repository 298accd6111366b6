/*
 * Shows a splash screen with two intro animations, then posts launchTask on a main-thread handler
 * after a delay; launchSmartGPS starts targetActivity, SmartGPS, and then finishes the intro. The
 * screen orientation is forced from the saved "islandscape" preference. When the current
 * configuration disagrees with it, onCreate, onStart and onPause all return early. onStart picks
 * the delay: short for users rewarded within the last year, and longer when an interstitial is
 * requested, which happens only once "smartcount" reaches 3 and a network is present. onPause
 * cancels the pending task, so a paused intro never moves on by itself.
 */
package kr.teltevex.gps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.preference.PreferenceManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

@SuppressWarnings("deprecation")
public class Intro extends AppCompatActivity {

    private SharedPreferences prefs;

    long startTime;
    boolean adLoadFailed;
    boolean adClosed;
    boolean paused;
    /**
     * Milliseconds before launchTask runs: onStart keeps 2200 when no ad is requested, lowers it
     * to 1100 for rewarded users and raises it to 3600 when an interstitial is requested.
     */
    private int splashDelay = 2200;
    int maxWait = 6300;

    private boolean isLandscape = false;
    /**
     * Set in onCreate when the current orientation differs from the one being requested; onStart
     * and onPause then skip their work for this instance.
     */
    private boolean wrongOrientation = false;

    Handler handler = new Handler(Looper.getMainLooper());
    Runnable launchTask = new SwitchRunnable(this, 0);

    private final Class targetActivity = SmartGPS.class;

    protected static boolean introSkipped = false;

    InterstitialAd interstitialAd = null;

    public static final int defaultFlag = 0;

    /**
     * The intro is finished whether or not the start succeeds, because a missing activity is only
     * logged.
     */
    static void launchSmartGPS(Intro activity) {
        try {
            activity.startActivity(new Intent(activity.getApplicationContext(), activity.targetActivity));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        activity.finish();
    }

    /**
     * Ends the intro for good: its pending launch is dropped before it finishes.
     */
    static void finish(Intro activity) {
        if (activity.handler != null && activity.launchTask != null) activity.handler.removeCallbacks(activity.launchTask);
        activity.finish();
    }

    /**
     * Marks the splash as over, so an interstitial that answers later does not start SmartGPS a
     * second time.
     */
    static void finishSplash(Intro activity) {
        activity.adClosed = true;
    }

    /**
     * The ad loaded while the intro was in the background: it is kept for loadInterstitial.
     */
    static void onAdLoadedWhilePaused(Intro activity) {
        reportLoadTime(activity);
    }

    static void reportLoadTime(Intro activity) {
        // Measured from startTime, which onCreate sets; an intro started at 1000 that gets an
        // answer at 3400 logs 2400 ms.
        Log.d("Intro", "interstitial answered after " + (System.currentTimeMillis() - activity.startTime) + " ms");
    }

    /**
     * Shows the interstitial if one has loaded.
     */
    void loadInterstitial() {
        if (interstitialAd != null) interstitialAd.show(this);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        final SplashScreen scr = SplashScreen.installSplashScreen(this);
        // The system splash is released at once, so the intro layout and its animations show right
        // away.
        scr.setKeepOnScreenCondition(() -> false);
        super.onCreate(savedInstanceState);

        startTime = System.currentTimeMillis();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        isLandscape = prefs.getBoolean("islandscape", false);

        // In multi-window mode the window's own shape overrides the preference: a window 800 wide
        // and 600 high counts as landscape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            isLandscape = getResources().getDisplayMetrics().heightPixels < getResources().
                    getDisplayMetrics().widthPixels;
        }

        Configuration configuration = getResources().getConfiguration();
        if (isLandscape) {
            // Configuration.ORIENTATION_PORTRAIT is 1 and ORIENTATION_LANDSCAPE is 2, so an odd
            // value means portrait, which is wrong for a landscape request.
            if (configuration != null && configuration.orientation % 2 == 1) wrongOrientation = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // Even values, landscape or undefined (0), are wrong for a portrait request.
            if (configuration != null && configuration.orientation % 2 == 0) wrongOrientation = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // A wrongly oriented instance skips the layout, animations, state resets and back
        // callback.
        if (wrongOrientation) return;

        setContentView(R.layout.intro);

        try {
            ImageView icon = findViewById(R.id.intro_icon);
            ImageView st = findViewById(R.id.intro_smarttools);

            if (icon != null) {
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.intro_updown);
                if (anim != null) {
                    anim.setRepeatCount(0);
                    icon.startAnimation(anim);
                }
            }
            if (st != null) {
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.intro_fadein);
                if (anim != null) {
                    anim.setRepeatCount(0);
                    st.startAnimation(anim);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // These are reset on each creation; introSkipped is static, so clearing it here affects
        // every reader of it.
        paused = false;
        adLoadFailed = false;
        adClosed = false;
        introSkipped = false;

        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
            getWindow().setNavigationBarColor(Color.BLACK);

        DoubleBackExitCallback callback = new DoubleBackExitCallback(this);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    protected final void onStart() {
        super.onStart();
        if (wrongOrientation) return;

        boolean showAd = false;
        // Defaults to 0, so no ad is shown until the stored count reaches 3.
        int smartCount = prefs.getInt("smartcount", 0);
        boolean effectGPS = prefs.getBoolean("iseffectgps", true);

        try {
            MobileAds.initialize(this, new EmptyInitListener());

            if (effectGPS) MobileAds.setAppVolume(0.17f);
            else MobileAds.setAppVolume(0.0f);

        } catch (Exception | NoClassDefFoundError | ExceptionInInitializerError e) {
            e.printStackTrace();
            // If the ads SDK fails to initialize, the count is forced below 3 so no interstitial
            // is requested.
            smartCount = 1;
        }

        // Don't show AD to recent rewarded users for a year long
        long rewardTime = prefs.getLong("rewarded_time", 0);
        // 31536000000 ms is 365 days; with no saved reward time the default 0 puts the limit long
        // in the past, so the check fails.
        if (System.currentTimeMillis() < rewardTime + 31536000000L)
            splashDelay = 1100;
        else {
            if (smartCount >= 3) {
                showAd = AppUtils.hasNetwork(this);
            }

            if (showAd) {
                try {
                    FullScreenAdCallback callback = new FullScreenAdCallback(this);

                    InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                            new AdRequest.Builder().build(), new InterstitialLoadCallback(this, callback));
                } catch (Exception e) { e.printStackTrace(); }

                // The longer delay gives the interstitial time to answer, and it is set even when
                // the load call throws.
                splashDelay = 3600;
            }
        }

        // Posted on every start, and onPause removes any earlier post, so returning to the intro
        // restarts the full delay.
        if (handler != null && launchTask != null) handler.postDelayed(launchTask, splashDelay);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("app_start_time", System.currentTimeMillis());
        editor.apply();
    }

    @Override
    protected final void onPause() {
        super.onPause();
        if (wrongOrientation) return;

        // Cancelling here keeps the delayed task from running while the intro is in the
        // background.
        if (handler != null && launchTask != null) handler.removeCallbacks(launchTask);
        paused = true;
    }
}
