package realmoney.com.watchearn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.daily.watch.earnmoney.R;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts screens the way the app reaches them: the launcher intent of the manifest, then the
 * intents that each screen starts.
 */
public class Screens {

    public static <T extends Activity> ActivityController<T> launch() {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Opens the screen that from started last, as Android would. */
    public static <T extends Activity> ActivityController<T> next(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Closes the full-screen ad that screen opened, as a user does, and resumes screen behind it. */
    public static void closeAd(ActivityController<?> screen) {
        screen.pause();
        next(screen.get()).get().finish();
        screen.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view that shows label. */
    public static void click(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
