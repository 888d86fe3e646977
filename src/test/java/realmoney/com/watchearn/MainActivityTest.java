/*
 * Tests MainActivity on its own: the once-a-day bonus, the calendar check behind it, the share
 * dialog, the menu's intents, and Up on the screens the menu opens. Each test gets a fresh, set-up
 * activity from its own test instance.
 */
package realmoney.com.watchearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.daily.watch.earnmoney.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import realmoney.com.watchearn.activity.InfoActivity;
import realmoney.com.watchearn.activity.MainActivity;
import realmoney.com.watchearn.activity.PaymentActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void dailyBonusPaysOncePerDay() {
        assertEquals("Your points: 0.0", main.getTitle().toString());
        Screens.click(main, "Daily bonus");
        // The first bonus pays 10 coins, and the time it was paid is kept to check the second tap
        // against.
        assertEquals("You earned 10.0 coins.", ShadowToast.getTextOfLatestToast());
        assertEquals("Your points: 10.0", main.getTitle().toString());
        long earned = Screens.prefs().getLong("DailyBonusLastEarned", 0);

        // A second tap on the same day must change neither the balance nor the stored time.
        Screens.click(main, "Daily bonus");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You already earned today's bonus."));
        assertEquals(10.0F, Screens.prefs().getFloat("coins", 0), 0);
        assertEquals(earned, Screens.prefs().getLong("DailyBonusLastEarned", 0));

        // Moving the stored time back one day makes the next tap pay again: 10 + 10 = 20.
        Screens.prefs().edit().putLong("DailyBonusLastEarned", earned - 24 * 60 * 60 * 1000L).commit();
        Screens.click(main, "Daily bonus");
        assertEquals("Your points: 20.0", main.getTitle().toString());
    }

    @Test
    public void isNewDayComparesYearAndDay() {
        // Time 0 lies in a much earlier year, so it counts as a new day.
        assertTrue(main.isNewDay(0));
        assertFalse(main.isNewDay(System.currentTimeMillis()));
        // The same day of the year, one year back, must still count as new, so the year is
        // compared as well as the day. For example, day 100 of this year against day 100 of last
        // year gives true.
        Calendar lastYear = Calendar.getInstance();
        int today = lastYear.get(Calendar.DAY_OF_YEAR);
        lastYear.add(Calendar.YEAR, -1);
        lastYear.set(Calendar.DAY_OF_YEAR, today);
        assertTrue(main.isNewDay(lastYear.getTimeInMillis()));
    }

    @Test
    public void shareOkSendsStoreLink() {
        Screens.click(main, "Share and earn");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Alert!", shadowOf(dialog).getTitle().toString());
        // The dialog cannot be dismissed with Back or an outside tap, so the user must press OK.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the OK handler start the chooser before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // AppUtils.shareApp wraps the send intent in a chooser, so the link is read from the
        // chooser's EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.daily.watch.earnmoney"));
    }

    @Test
    public void menuOpensStoreInfoAndPayment() {
        shadowOf(main).clickMenuItem(R.id.menu_rate);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The link must end with the app's own package id.
        assertTrue(rate.getDataString().endsWith("?id=com.daily.watch.earnmoney"));
        shadowOf(main).clickMenuItem(R.id.menu_info);
        assertTrue(Screens.next(main).get() instanceof InfoActivity);
        shadowOf(main).clickMenuItem(R.id.menu_payment);
        assertTrue(Screens.next(main).get() instanceof PaymentActivity);
    }

    @Test
    public void upLeavesInfoAndPayment() {
        for (int item : new int[] {R.id.menu_info, R.id.menu_payment}) {
            shadowOf(main).clickMenuItem(item);
            Activity screen = Screens.next(main).get();
            // Each screen must enable the Up arrow, and selecting android.R.id.home must finish
            // that screen.
            assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }
}
