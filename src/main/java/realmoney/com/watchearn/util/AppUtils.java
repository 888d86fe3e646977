/*
 * Both public methods build one Play Store details URL from the calling activity's package name;
 * the view intent carries it as data, and the send intent carries it as EXTRA_TEXT.
 */
package realmoney.com.watchearn.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's store page and shares its store link, by the platform's intents.
 */
public class AppUtils {

    private static String storeLink(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    public static void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(activity))));
    }

    public static void shareApp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, storeLink(activity));
        // The chooser wraps share as its EXTRA_INTENT, which is where MainActivityTest reads the
        // link back.
        activity.startActivity(Intent.createChooser(share, null));
    }
}
