/*
 * Tests the launcher screen around its opening ad. While the ad runs, only the progress bar shows.
 * After the ad closes, a stored UserName sends the user straight to MainActivity; otherwise the
 * sign-in and continue options show. Continuing as guest stores "Guest". A sign-in result stores
 * the display name from its data, and a cancelled result stores nothing and keeps the options on
 * screen.
 */
package realmoney.com.watchearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.daily.watch.earnmoney.R;
import com.google.android.gms.auth.api.signin.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import realmoney.com.watchearn.activity.MainActivity;
import realmoney.com.watchearn.activity.WelcomeActivity;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private static boolean shown(Activity activity, int id) {
        // INVISIBLE and GONE both count as not shown.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void assertOpensMain(Activity welcome) {
        // Opening MainActivity is expected to finish the welcome screen as well.
        assertTrue(welcome.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the app and closes its ad with no user stored: the login options show. */
    private static ActivityController<Activity> loginOptions() {
        ActivityController<Activity> welcome = Screens.launch();
        // Closing the ad finishes the ad screen, which runs its close callback, and then resumes
        // the welcome screen.
        Screens.closeAd(welcome);
        assertTrue(shown(welcome.get(), R.id.sign_in_button));
        assertTrue(shown(welcome.get(), R.id.tvContinue));
        assertFalse(shown(welcome.get(), R.id.progressBar));
        return welcome;
    }

    @Test
    public void startShowsProgressWhileAdRuns() {
        // The ad is never closed here, so the screen stays in its loading state.
        Activity welcome = Screens.launch().get();
        assertTrue(welcome instanceof WelcomeActivity);
        assertTrue(shown(welcome, R.id.progressBar));
        assertFalse(shown(welcome, R.id.sign_in_button));
        assertFalse(shown(welcome, R.id.tvContinue));
    }

    @Test
    public void guestStoresNameAndOpensMain() {
        Activity welcome = loginOptions().get();
        welcome.findViewById(R.id.tvContinue).performClick();
        assertEquals("Guest", Screens.prefs().getString("UserName", null));
        assertOpensMain(welcome);
    }

    @Test
    public void storedUserOpensMainAfterAdCloses() {
        Screens.prefs().edit().putString("UserName", "Ann").commit();
        ActivityController<Activity> welcome = Screens.launch();
        // The stored name alone does not leave the screen; it waits for the ad to close.
        assertFalse(welcome.get().isFinishing());
        Screens.closeAd(welcome);
        assertOpensMain(welcome.get());
    }

    private static ShadowActivity.IntentForResult signIn(Activity welcome) {
        welcome.findViewById(R.id.sign_in_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(welcome).getNextStartedActivityForResult();
        // The sign-in intent is expected with request code 9001.
        assertEquals(9001, started.requestCode);
        return started;
    }

    @Test
    public void signInStoresDisplayNameAndOpensMain() {
        Activity welcome = loginOptions().get();
        // The sign-in stub reads the display name from EXTRA_ACCOUNT, so this data signs in an
        // account with that name.
        Intent data = new Intent().putExtra(a.EXTRA_ACCOUNT, "Ann Lee");
        shadowOf(welcome).receiveResult(signIn(welcome).intent, Activity.RESULT_OK, data);
        assertEquals("Ann Lee", Screens.prefs().getString("UserName", null));
        assertOpensMain(welcome);
    }

    @Test
    public void cancelledSignInStoresNothing() {
        Activity welcome = loginOptions().get();
        // With null data, the sign-in stub's result has no account, so nothing is stored and the
        // screen keeps its sign-in button.
        shadowOf(welcome).receiveResult(signIn(welcome).intent, Activity.RESULT_CANCELED, null);
        assertNull(Screens.prefs().getString("UserName", null));
        assertFalse(welcome.isFinishing());
        assertTrue(shown(welcome, R.id.sign_in_button));
    }
}
