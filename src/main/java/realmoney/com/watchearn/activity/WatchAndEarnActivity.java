/*
 * Lets the user earn 10 coins once per calendar day by finishing a StartApp rewarded video. A tap
 * clears the done flag if StartAppLastEarned is from another day, then either shows a toast or
 * loads a new StartAppAd in REWARDED_VIDEO mode, showing it as soon as it is received. Completion
 * sets the IsOfferWallCompletedStartApp flag, saves the time and adds the coins at once, all in
 * the shared preferences file the other screens use for the coin total.
 */
package realmoney.com.watchearn.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.c;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daily.watch.earnmoney.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.Calendar;

public class WatchAndEarnActivity extends c  {
    private static final String TAG = WatchAndEarnActivity.class.getSimpleName();
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private AdView adView;

    private TextView tvLetsEarn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Preferences are opened and the daily flag cleared before super.onCreate and
        // setContentView; these steps touch no views, only the activity's context.
        prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        editor = prefs.edit();
        resetDailyProgress();

        // The StartApp SDK is initialised here, before any tap can call showRewardedVideo.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watchandearn);


        setupToolbar();
        adView = findViewById(R.id.ad_view);
        loadAd();



        tvLetsEarn = findViewById(R.id.tvLetsEarn);

        tvLetsEarn.setMovementMethod(LinkMovementMethod.getInstance());

        //sets the text on view
        tvLetsEarn.setText(Html.fromHtml("Click <u><font color='#3877AB'>here</font></u> to watch and earn."));

    }



    public void showRewardedVideo() {
        // Each call builds a fresh StartAppAd and registers the completion listener before
        // loading, so the listener is in place by the time showAd runs.
        final StartAppAd startAppAd = new StartAppAd(this);
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                // The flag is written before the coins, so the next tap the same day is refused;
                // coins are added immediately rather than on resume.
                editor.putBoolean("IsOfferWallCompletedStartApp", true).commit();
                editor.putLong("StartAppLastEarned", System.currentTimeMillis()).commit();
                awardCoins();
            }
        });
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                startAppAd.showAd();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // A failed load only logs the reason; no flag, time or coins change, so the user
                // can tap again.
                Log.e("MainActivity","Failed to load rewarded video with reason: " + ad.getErrorMessage());
            }
        });
    }



    private boolean isCompletedToday() {
        return prefs.getBoolean("IsOfferWallCompletedStartApp", false);
    }

    public boolean isNewDay(long lastEarned) {
        boolean result = true;
        if (lastEarned != 0) {
            Calendar dateOfCheck = Calendar.getInstance();
            dateOfCheck.setTimeInMillis(System.currentTimeMillis());

            int today = dateOfCheck.get(Calendar.DAY_OF_YEAR);


            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(lastEarned);

            if (cal.get(Calendar.YEAR) == dateOfCheck.get(Calendar.YEAR)
                    && cal.get(Calendar.DAY_OF_YEAR) == today) {
                result = false;
            }
        }
        return result;
    }


    private void resetDailyProgress() {
        // Example: a video finished at 22:00 on Monday; on Tuesday this is true and the flag is
        // cleared, while a second tap on Monday leaves it set.
        if (isNewDay(prefs.getLong("StartAppLastEarned", 0))) {
            editor.putBoolean("IsOfferWallCompletedStartApp", false).commit();
        }
    }
    private void awardCoins() {
        Toast.makeText(this, "You earned 10.0 coins.", Toast.LENGTH_SHORT).show();
        editor.putFloat("coins", prefs.getFloat("coins", 0) + 10.0F).commit();
    }

    private void setupToolbar() {
        g().b(true);
        g().a(true);
    }

    public void onClickHereToInstallAndEarn(View view) {
        // Clears a stale flag when the screen stayed open past midnight.
        resetDailyProgress();
        // A single completion sets this flag, so one video per day is rewarded.
        if (isCompletedToday()) {
            Toast.makeText(this, "You already earned today's point", Toast.LENGTH_LONG).show();
        } else {
            showRewardedVideo();
        }
    }

    @Override
    public boolean h() {
        onBackPressed();
        return true;
    }

    private void loadAd() {
        c_2 adRequest = new c_2.a().a();
        adView.a(adRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.a();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.b();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.c();
        }
    }


}
