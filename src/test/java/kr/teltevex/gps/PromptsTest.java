/*
 * Robolectric tests of the prompts SmartGPS shows around launch and exit. They cover the rate
 * prompt on back press, which depends on the launch count, the network and the "smartcomment"
 * flag, and the expiry notice and its store link. They also cover the return to Intro when the
 * stored start time is over an hour old, and the sound effect gated by "iseffectgps". backAtLaunch
 * sets the count, starts the app and presses back once.
 */
package kr.teltevex.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PromptsTest {
    /** SmartGPS at the given launch count, after one back press. */
    private static SmartGPS backAtLaunch(int launch) {
        // Starting SmartGPS adds one to "smartcount" (IntroTest sees it reach 2 after two starts),
        // so storing launch - 1 puts this start at the given launch.
        TestApp.prefs().edit().putInt("smartcount", launch - 1).apply();
        SmartGPS gps = TestApp.startMain();
        gps.getOnBackPressedDispatcher().onBackPressed();
        TestApp.idle(100);
        return gps;
    }

    private static boolean ratePromptShown(SmartGPS gps) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A rate prompt counts only if the latest dialog is still showing and its title is
        // rate_title.
        return dialog.isShowing() && gps.getString(R.string.rate_title).contentEquals(shadowOf(dialog).getTitle());
    }

    @Test
    public void theRatePromptComesAtLaunchFiveAndTheNextBackFinishes() {
        SmartGPS gps = backAtLaunch(5);
        assertTrue(ratePromptShown(gps));
        // While the prompt is up, the first back press does not finish the activity; the second
        // does.
        assertFalse(gps.isFinishing());
        gps.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(gps.isFinishing());
    }

    @Test
    public void theRatePromptOnlyComesEveryThirdLaunchFromFiveToFourteenWithANetwork() {
        // Launches 4, 6 and 17 are outside the 5, 8, 11, 14 sequence, so back finishes at once.
        for (int launch : new int[] {4, 6, 17}) {
            SmartGPS gps = backAtLaunch(launch);
            assertTrue("launch " + launch, gps.isFinishing());
        }
        // 14 is the last launch in the range that shows the prompt.
        assertTrue(ratePromptShown(backAtLaunch(14)));
        TestApp.network(false);
        // Launch 8 is in the sequence, but with no network the prompt is skipped.
        assertTrue(backAtLaunch(8).isFinishing());
    }

    @Test
    public void noThanksStopsThePromptForGoodAndOkOpensTheStorePage() {
        SmartGPS gps = backAtLaunch(8);
        // No thanks clears "smartcomment" for good and finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.idle(100);
        assertFalse(TestApp.prefs().getBoolean("smartcomment", true));
        assertTrue(gps.isFinishing());
        // Launch 11 would show the prompt, but with "smartcomment" cleared it finishes instead.
        assertTrue(backAtLaunch(11).isFinishing());

        // The flag is turned back on so that the OK path can be tested at launch 11.
        TestApp.prefs().edit().putBoolean("smartcomment", true).apply();
        gps = backAtLaunch(11);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle(100);
        // OK opens the store page for this package and also clears "smartcomment".
        assertEquals("market://details?id=kr.teltevex.gps", shadowOf(gps).getNextStartedActivity().getDataString());
        assertFalse(TestApp.prefs().getBoolean("smartcomment", true));
    }

    @Test
    public void theExpiryNoticeOffersTheStorePage() {
        SmartGPS gps = TestApp.startMain();
        AlertDialog notice = null;
        // Several dialogs may be shown at launch, so the notice is found by its "Notification"
        // title; if several match, the last one wins.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if ("Notification".contentEquals(shadowOf((AlertDialog) dialog).getTitle())) notice = (AlertDialog) dialog;
        }
        assertEquals(gps.getString(R.string.expire_error), shadowOf(notice).getMessage().toString());
        assertTrue(TestApp.buttonContrast(notice, DialogInterface.BUTTON_POSITIVE) > 4.5);
        assertTrue(TestApp.buttonContrast(notice, DialogInterface.BUTTON_NEGATIVE) > 4.5);
        // The positive button leads to the same store page as the rate prompt.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle(100);
        assertEquals("market://details?id=kr.teltevex.gps", shadowOf(gps).getNextStartedActivity().getDataString());
    }

    @Test
    public void anIntroStartedOverAnHourAgoIsShownAgain() {
        // A start time two hours old (7,200,000 ms) is past the one-hour limit.
        TestApp.prefs().edit().putLong("app_start_time", System.currentTimeMillis() - 2 * 3600_000L).apply();
        SmartGPS gps = Robolectric.buildActivity(SmartGPS.class).setup().get();
        assertEquals(Intro.class.getName(), shadowOf(gps).getNextStartedActivity().getComponent().getClassName());
        // SmartGPS hands over to Intro and finishes itself.
        assertTrue(gps.isFinishing());
    }

    @Test
    public void soundEffectsPlayOnlyWhileTheyAreOn() {
        SmartGPS gps = TestApp.startMain();
        RecyclerView list = gps.findViewById(R.id.tab0_list);
        TestApp.tapRow(list, 2);
        // With effects left on, a row tap plays tick4 through the pool held in
        // SmartGPS.soundPlayer.
        assertTrue(shadowOf(SmartGPS.soundPlayer.soundPool).wasResourcePlayed(R.raw.tick4));

        // The setting is changed before a fresh start so that it is read at launch.
        TestApp.prefs().edit().putBoolean("iseffectgps", false).apply();
        gps = TestApp.startMain();
        list = gps.findViewById(R.id.tab0_list);
        TestApp.tapRow(list, 1);
        assertFalse(shadowOf(SmartGPS.soundPlayer.soundPool).wasResourcePlayed(R.raw.tick4));
    }
}
