/*
 * Shows the activity_payment layout with a banner from R.id.ad_view requested once in onCreate;
 * the lifecycle methods call the banner's a(), b() and c() after the super call, each guarded
 * against a null view, and h() calls onBackPressed and returns true.
 */
package realmoney.com.watchearn.activity;

import android.os.Bundle;
import android.support.v7.app.c;

import com.daily.watch.earnmoney.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;

public class PaymentActivity extends c {
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        setupToolbar();

        // loadAd dereferences adView unchecked, so the layout must contain ad_view.
        adView = findViewById(R.id.ad_view);
        loadAd();
    }

    private void setupToolbar() {
        g().b(true);
        g().a(true);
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
