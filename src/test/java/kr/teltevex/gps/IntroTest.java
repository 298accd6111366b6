package kr.teltevex.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    /** The intro, started now; showing it moves the clock on, so the launch is timed from its onStart. */
    private static Intro start() {
        ActivityController<Intro> controller = Robolectric.buildActivity(Intro.class).create().start();
        started = SystemClock.uptimeMillis();
        return controller.resume().visible().get();
    }

    private static long started;

    private static Intent launchAfter(long millis) {
        Intro intro = start();
        TestApp.idleUntil(started + millis);
        return shadowOf(intro).getNextStartedActivity();
    }

    @Test
    public void splashOpensSmartGpsAfterItsDelayAndEachFreshStartCounts() {
        Intro intro = start();
        TestApp.idleUntil(started + 2100);
        assertNull(shadowOf(intro).getNextStartedActivity());
        TestApp.idleUntil(started + 2200);
        assertEquals(SmartGPS.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        ActivityController<SmartGPS> first = Robolectric.buildActivity(SmartGPS.class).setup();
        TestApp.startMain();
        assertEquals(2, TestApp.prefs().getInt("smartcount", 0));
        first.recreate();
        assertEquals(2, TestApp.prefs().getInt("smartcount", 0));
    }

    @Test
    public void rewardedUsersGetTheShortSplash() {
        TestApp.prefs().edit().putLong("rewarded_time", System.currentTimeMillis()).apply();
        assertEquals(SmartGPS.class.getName(), launchAfter(1100).getComponent().getClassName());
    }

    @Test
    public void fromTheThirdLaunchWithANetworkTheSplashWaitsForTheInterstitial() {
        TestApp.prefs().edit().putInt("smartcount", 3).apply();
        TestApp.network(true);
        // No ad network here: the failed load opens SmartGPS once the splash has shown for 1.5 s,
        // without holding up the main thread until then.
        ActivityController<Intro> controller = Robolectric.buildActivity(Intro.class).create();
        // The 1.5 s are timed by the wall clock from here, leaving a slow first inflation out.
        controller.get().startTime = System.currentTimeMillis();
        Intro intro = controller.start().get();
        TestApp.idle(0);
        assertNull(shadowOf(intro).getNextStartedActivity());
        TestApp.idle(1500);
        assertEquals(SmartGPS.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLateBackOpensSmartGpsAtOnceAndDropsThePendingLaunch() throws InterruptedException {
        ActivityController<Intro> controller = Robolectric.buildActivity(Intro.class).setup();
        // The intro times back presses by the wall clock; an earlier one would end the process.
        Thread.sleep(1250);
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertEquals(SmartGPS.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        TestApp.idle(4000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
