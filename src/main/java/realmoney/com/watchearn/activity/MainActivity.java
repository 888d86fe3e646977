/*
 * Home screen that shows the stored coin total in the title and routes to the other screens. Coins
 * live as a float under "coins" in a private SharedPreferences file named after R.string.app_name,
 * the same file the other screens write to, so onResume rereads it each time this screen returns.
 * The daily bonus adds 10 coins at most once per calendar day, decided by isNewDay against the
 * saved DailyBonusLastEarned time; the share button only opens a dialog and awards nothing.
 */
package realmoney.com.watchearn.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.c;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.daily.watch.earnmoney.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;

import java.util.Calendar;

import realmoney.com.watchearn.util.AppUtils;

public class MainActivity extends c {

    private SharedPreferences prefs;
    /**
     * One editor is reused for every write; each put is followed by commit(), which writes
     * synchronously before the next read of prefs.
     */
    private SharedPreferences.Editor editor;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        editor = prefs.edit();
        adView = findViewById(R.id.ad_view);
        loadAd();
    }

    private void showPoints() {
        // getFloat defaults to 0, so a fresh install shows 0.0.
        setTitle("Your points: " + prefs.getFloat("coins", 0));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; unknown ids fall through to the superclass result.
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.menu_rate:
                AppUtils.rateApp(this);
                break;

            case R.id.menu_info:
                startActivity(new Intent(this, InfoActivity.class));
                break;
            case R.id.menu_payment:
                startActivity(new Intent(this, PaymentActivity.class));
                break;


            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    public void onOfferWallClicked(View view) {
        startActivity(new Intent(this, OfferWallActivity.class));
    }

    public void onWatchAndEarnClicked(View view) {
        startActivity(new Intent(this, WatchAndEarnActivity.class));
    }

    public void onDailyBonusClicked(View view) {


        // A stored value of 0 (never claimed) counts as a new day; the coins are added before the
        // timestamp is saved.
        if (isNewDay(prefs.getLong("DailyBonusLastEarned", 0))) {
            awardCoins();
            editor.putLong("DailyBonusLastEarned", System.currentTimeMillis()).commit();
        } else {
            Toast.makeText(this, "You already earned today's bonus. Please make sure you complete all the instructions to earn daily bonus.", Toast.LENGTH_LONG).show();
        }
    }

    public void onShareAndEarnClicked(View view) {
        new android.support.v7.app.b.a(this)
                .a("Alert!")
                .b("Share the app, ask your friend to install it and use it. Then only you will get free coins.")
                .a(false)
                .a("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The OK handler only hands this activity to AppUtils.shareApp; no coins
                        // or timestamps are written here.
                        AppUtils.shareApp(MainActivity.this);
                    }
                })
                .c();
    }

    private void awardCoins() {
        Toast.makeText(this, "You earned 10.0 coins.", Toast.LENGTH_SHORT).show();
        // Reads the current total, adds 10.0F and commits, so 25.0 becomes 35.0; showPoints then
        // refreshes the title.
        editor.putFloat("coins", prefs.getFloat("coins", 0) + 10.0F).commit();
        showPoints();
    }

    /**
     * Returns false only when lastEarned falls on today's year and day of year in the default time
     * zone; 0 always gives true. Example: last claim at 23:00 on 31 December and now 00:10 on 1
     * January, the years differ, so it is a new day; claims at 08:00 and 20:00 on one date give
     * false.
     */
    public boolean isNewDay(long lastEarned) {
        boolean result = true;
        if (lastEarned != 0) {
            Calendar dateOfCheck = Calendar.getInstance();
            dateOfCheck.setTimeInMillis(System.currentTimeMillis());

            int today = dateOfCheck.get(Calendar.DAY_OF_YEAR);


            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(lastEarned);

            // Both fields must match, since day of year alone repeats every year.
            if (cal.get(Calendar.YEAR) == dateOfCheck.get(Calendar.YEAR)
                    && cal.get(Calendar.DAY_OF_YEAR) == today) {
                result = false;
            }
        }
        return result;
    }

    private void loadAd() {
        c_2 adRequest = new c_2.a().a();
        adView.a(adRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading here picks up coins added by the other screens while this one was stopped.
        showPoints();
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
