/*
 * Lets the user earn 10 coins per closed interstitial, up to five per calendar day. A tap clears
 * yesterday's progress, checks the completed flag, then shows a progress dialog while a fresh
 * interstitialAd is requested; its listener hides the dialog, shows the ad when interstitialAd.a()
 * returns true, and on c() counts the view, saves the time and sets rewardPending. The coins
 * themselves are added in onResume, which consumes that flag. The count, flag and AdmobLastEarned
 * time persist in the shared preferences file, so the limit holds across restarts.
 */
package realmoney.com.watchearn.activity;

import android.app.ProgressDialog;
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
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;

import java.util.Calendar;

public class OfferWallActivity extends c {

    private static final String TAG = OfferWallActivity.class.getSimpleName();

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private ProgressDialog progressDialog;
    private g interstitialAd;
    /**
     * Set by the listener's c() callback and read then cleared in onResume, so one callback yields
     * at most one award.
     */
    private boolean rewardPending = false;

    private AdView adView;
    private TextView tvLetsEarn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offerwall);

        prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        editor = prefs.edit();
        rewardPending = false;

        // Runs before any claim check, and again on each tap, so a previous day's count and
        // completed flag are cleared first.
        resetDailyProgress();
        setupToolbar();
        adView = findViewById(R.id.ad_view);
        loadBannerAd();


        tvLetsEarn = findViewById(R.id.tvLetsEarn);

        tvLetsEarn.setMovementMethod(LinkMovementMethod.getInstance());

        //sets the text on view
        tvLetsEarn.setText(Html.fromHtml("Click <u><font color='#3877AB'>here</font></u> to watch and earn."));
    }

    private void loadBannerAd() {


        c_2 adRequest = new c_2.a().a();
        adView.a(adRequest);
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
        if (progressDialog != null) {
            // Dismissed here because hideProgress only hides the dialog.
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coins are added here, on the next resume after the c() callback, not inside the callback
        // itself.
        if (rewardPending) {
            awardCoins();
        }

        if (adView != null) {
            adView.a();
        }


        // Cleared on every resume so a later resume without a new callback awards nothing.
        rewardPending = false;

    }

    /**
     * True once five c() callbacks have been counted since the last daily reset.
     */
    private boolean isCompleted() {
        return prefs.getBoolean("IsOfferWallCompletedAdMob", false);
    }

    /**
     * Same rule as the home screen: false only when lastEarned has the current year and day of
     * year; 0 gives true.
     */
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
        // Example: a last callback at 21:00 yesterday makes this true, so the count goes to 0 and
        // the flag to false; a callback earlier today leaves both untouched.
        if (isNewDay(prefs.getLong("AdmobLastEarned", 0))) {
            editor.putInt("IsOfferWallCompletedAdMobCount", 0).commit();
            editor.putBoolean("IsOfferWallCompletedAdMob", false).commit();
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

    public void onClickHereToWatchAndEarn(View view) {
        resetDailyProgress();
        if (isCompleted()) {
            Toast.makeText(this, "You already earned today's point", Toast.LENGTH_LONG).show();
        } else {
            startAdFlow();
        }
    }

    @Override
    public boolean h() {
        onBackPressed();
        return true;
    }

    private void startAdFlow() {
        // Repeats the click handler's check; a completed day starts no request.
        if (!isCompleted()) {
            // Hiding before showing keeps a single dialog instance on screen across repeated
            // taps.
            hideProgress();
            showProgress();
            // A new interstitialAd is built on each tap and replaces the field.
            interstitialAd = new g(this);
            interstitialAd.a("YOUR_AD_UNIT_ID");
            requestInterstitial();
        }
    }

    private void requestInterstitial() {
        c_2 adRequest = new c_2.a().a();
        interstitialAd.a(adRequest);


        interstitialAd.a(new a_2() {
            @Override
            public void c() {
                rewardPending = true;
                // Counting starts from the stored value: the fourth close stores 4 and leaves the
                // flag false, the fifth stores 5 and sets it, after which taps only show the
                // toast.
                int countAdmob = prefs.getInt("IsOfferWallCompletedAdMobCount", 0) + 1;
                editor.putInt("IsOfferWallCompletedAdMobCount", countAdmob).commit();
                if (countAdmob == 5) {
                    editor.putBoolean("IsOfferWallCompletedAdMob", true).commit();
                }

                // Saving the time on every close makes resetDailyProgress treat today as started,
                // so the count is kept until the calendar day changes.
                editor.putLong("AdmobLastEarned", System.currentTimeMillis()).commit();

                Log.d(TAG, "======onAdClosed====");
            }

            @Override
            public void a() {
                Log.d(TAG, "======onAdLoaded====");
                hideProgress();
                showInterstitialIfLoaded();
            }

            @Override
            public void a(int errorCode) {
                Log.d(TAG, "======onAdFailedToLoad====");
                // A failed load only closes the progress dialog, so the user can tap again.
                hideProgress();
            }
        });
    }

    private void showInterstitialIfLoaded() {
        // Skips showing when the activity is finishing or no interstitialAd exists, and calls b()
        // only when a() returns true.
        if (!isFinishing() && interstitialAd != null && interstitialAd.a()) {
            interstitialAd.b();
        }
    }

    private void showProgress() {
        // The dialog is built once and reused; hide() keeps the instance, and onDestroy dismisses
        // it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setIndeterminate(true);
        }
        progressDialog.show();
    }

    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }
}
