/*
 * Drives the two earning screens the way a user reaches them: each test clicks a button label on
 * MainActivity, taps tvLetsEarn, closes the ad screen, and checks the "coins" value in the app's
 * shared preferences. The day limit is reopened without waiting by writing a last-earned time one
 * day back. The tests also check what reopening a screen resets.
 */
package realmoney.com.watchearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.daily.watch.earnmoney.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import realmoney.com.watchearn.activity.MainActivity;
import realmoney.com.watchearn.activity.OfferWallActivity;
import realmoney.com.watchearn.activity.WatchAndEarnActivity;

@RunWith(RobolectricTestRunner.class)
public class EarnActivitiesTest {

    /**
     * Set to 86,400,000 ms before the class loads; stored under a last-earned key, it makes the
     * last payout look a day old.
     */
    private static final long YESTERDAY = System.currentTimeMillis() - 24 * 60 * 60 * 1000L;

    /**
     * JUnit builds a new test instance for each test, so each test starts from its own set-up
     * MainActivity.
     */
    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

    /**
     * Fails at once if the button label starts a different screen than expected.
     */
    private ActivityController<Activity> open(String button, Class<?> screen) {
        Screens.click(main.get(), button);
        ActivityController<Activity> controller = Screens.next(main.get());
        assertEquals(screen, controller.get().getClass());
        return controller;
    }

    private static void tapHere(Activity screen) {
        screen.findViewById(R.id.tvLetsEarn).performClick();
        // Idling runs the work posted by the click, including an ad load's result from the ads
        // stubs, before the caller asserts.
        shadowOf(screen.getMainLooper()).idle();
    }

    private static float coins() {
        return Screens.prefs().getFloat("coins", 0);
    }

    @Test
    public void offerWallPaysFiveClosesADay() {
        ActivityController<Activity> wall = open("Offer wall", OfferWallActivity.class);
        for (int close = 1; close <= 5; close++) {
            tapHere(wall.get());
            Screens.closeAd(wall);
            // Each close pays 10, so after close k the balance is 10k: 10, 20, 30, 40, then 50.
            assertEquals(10.0F * close, coins(), 0);
        }
        assertTrue(Screens.prefs().getBoolean("IsOfferWallCompletedAdMob", false));
        // A sixth tap on the same day only toasts, starts no ad screen, and leaves 50 coins.
        tapHere(wall.get());
        assertEquals("You already earned today's point", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wall.get()).getNextStartedActivity());
        assertEquals(50.0F, coins(), 0);
        // The title is expected to show the stored balance after MainActivity resumes.
        main.pause().resume();
        assertEquals("Your points: 50.0", main.get().getTitle().toString());

        // With the last payout a day back, the same open wall screen pays again: 50 + 10 = 60.
        Screens.prefs().edit().putLong("AdmobLastEarned", YESTERDAY).commit();
        tapHere(wall.get());
        Screens.closeAd(wall);
        assertEquals(60.0F, coins(), 0);

        Screens.prefs().edit().putLong("AdmobLastEarned", YESTERDAY).commit();
        wall = open("Offer wall", OfferWallActivity.class);
        // The -1 default makes the check fail if the key is missing, so opening the wall must have
        // written the count as 0.
        assertEquals(0, Screens.prefs().getInt("IsOfferWallCompletedAdMobCount", -1));
        tapHere(wall.get());
        Screens.closeAd(wall);
        assertEquals(70.0F, coins(), 0);
    }

    @Test
    public void offerWallStopsWhenTheAdFailsToLoad() {
        ActivityController<Activity> wall = open("Offer wall", OfferWallActivity.class);
        // The network is removed after the screen opens but before the tap, so the load posted by
        // the tap sees no connection, and the ads stub reports error code 2.
        shadowOf((ConnectivityManager) wall.get().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        wall.get().findViewById(R.id.tvLetsEarn).performClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At most 20 tasks are run, so work that kept posting itself would fail the isIdle check
        // instead of hanging the test.
        for (int task = 0; task < 20 && !looper.isIdle(); task++) {
            looper.runOneTask();
        }
        assertTrue(looper.isIdle());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(wall.get()).getNextStartedActivity());
    }

    @Test
    public void watchAndEarnPaysOneVideoADay() {
        ActivityController<Activity> watch = open("Watch and earn", WatchAndEarnActivity.class);
        tapHere(watch.get());
        Screens.closeAd(watch);
        assertEquals(10.0F, coins(), 0);
        tapHere(watch.get());
        assertEquals("You already earned today's point", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(watch.get()).getNextStartedActivity());

        Screens.prefs().edit().putLong("StartAppLastEarned", YESTERDAY).commit();
        tapHere(watch.get());
        Screens.closeAd(watch);
        assertEquals(20.0F, coins(), 0);

        Screens.prefs().edit().putLong("StartAppLastEarned", YESTERDAY).commit();
        watch = open("Watch and earn", WatchAndEarnActivity.class);
        // The true default means the check passes only if opening the screen stored false.
        assertFalse(Screens.prefs().getBoolean("IsOfferWallCompletedStartApp", true));
        tapHere(watch.get());
        Screens.closeAd(watch);
        assertEquals(30.0F, coins(), 0);
    }
}
