/*
 * Entry screen that opens MainActivity only when a non-empty UserName is stored. onCreate requests
 * an interstitial and keeps the sign-in button and continue link hidden behind a progress bar,
 * while onStart asks the Google sign-in client for a result. Navigation waits on both: the
 * listener's c() and a(int) set adClosed and call navigateIfLoggedIn, while a sign-in result saves
 * the account name and navigates only if adClosed is already true. When the ad is done and no name
 * is stored, the buttons appear so the user can sign in or continue as Guest.
 */
package realmoney.com.watchearn.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.c;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daily.watch.earnmoney.R;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.h;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.d;
import com.google.android.gms.common.api.i;

public class WelcomeActivity extends c implements com.google.android.gms.common.api.c.c_2 {

    private static final String TAG = WelcomeActivity.class.getSimpleName();
    private SignInButton signInButton;
    private com.google.android.gms.common.api.c apiClient;
    private ProgressDialog progressDialog;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private g interstitialAd;
    /**
     * Gate between the ad and sign-in: false until the interstitial listener's c() or a(int) runs,
     * so an early sign-in result only stores the name and leaves navigation to that callback.
     */
    private boolean adClosed = false;
    private ProgressBar progressBar;
    private TextView tvContinue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        h.a(this, "YOUR_ADMOB_APP_ID");

        progressBar = findViewById(R.id.progressBar);
        tvContinue = findViewById(R.id.tvContinue);
        setupSignIn();
        // prefs is set inside onCreate, before onStart can deliver a sign-in result that writes
        // through editor.
        prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        editor = prefs.edit();

        loadInterstitial();

        // Both choices stay hidden until navigateIfLoggedIn runs with no stored name.
        signInButton.setVisibility(View.GONE);
        tvContinue.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSignIn();
            }
        });

        tvContinue.setMovementMethod(LinkMovementMethod.getInstance());
        tvContinue.setText(Html.fromHtml("<u><font color='#3877AB'>Continue without login</font></u>"));

        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores "Guest" so navigateIfLoggedIn sees a non-empty name and opens
                // MainActivity.
                editor.putString("UserName", "Guest").commit();
                navigateIfLoggedIn();
            }
        });

    }

    private void loadInterstitial() {
        interstitialAd = new g(this);
        interstitialAd.a("YOUR_AD_UNIT_ID");

        requestInterstitial();
    }

    private void requestInterstitial() {
        // Reset before each request so a previous c() or a(int) does not count for the new ad.
        adClosed = false;
        c_2 adRequest = new c_2.a().a();
        interstitialAd.a(adRequest);

        interstitialAd.a(new a_2() {
            @Override
            public void c() {
                adClosed = true;
                navigateIfLoggedIn();
                Log.d(TAG, "======onAdClosed====");
            }

            @Override
            public void a() {
                // Skips showing when the activity is already finishing.
                if (!isFinishing()) {
                    interstitialAd.b();
                }


                Log.d(TAG, "======onAdLoaded====");
            }

            @Override
            public void a(int i) {
                // A failed load is handled like a close, so the screen moves on without an ad.
                adClosed = true;
                navigateIfLoggedIn();
                Log.d(TAG, "======onAdFailedToLoad====");
            }
        });
    }

    private void navigateIfLoggedIn() {
        String userName = prefs.getString("UserName", "");

        // Example: UserName "Guest" or an account name hides both buttons, opens MainActivity and
        // finishes this screen; an empty or missing value shows the buttons and hides the progress
        // bar.
        if (userName != null && userName.length() > 0) {
            signInButton.setVisibility(View.GONE);
            tvContinue.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            signInButton.setVisibility(View.VISIBLE);
            tvContinue.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        if (userName != null && userName.length() > 0) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


    private void setupSignIn() {

        final GoogleSignInOptions gso = new GoogleSignInOptions.a(GoogleSignInOptions.e).b()
                .d();

        apiClient = new com.google.android.gms.common.api.c.a(this)
                .a(this, this)
                .a(com.google.android.gms.auth.api.a_2.f, gso)
                .b();


        signInButton = findViewById(R.id.sign_in_button);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
    }


    @Override
    public void onStart() {
        super.onStart();

        // When opr.a() is true the result is read at once with opr.b() and logged as cached;
        // otherwise the progress dialog shows until the callback passed to opr.a delivers it.
        d<com.google.android.gms.auth.api.signin.b> opr = com.google.android.gms.auth.api.a_2.k.b(apiClient);
        if (opr.a()) {
            Log.d(TAG, "Got cached sign-in");
            com.google.android.gms.auth.api.signin.b result = opr.b();
            handleSignInResult(result);
        } else {
            showProgress();
            opr.a(new i<com.google.android.gms.auth.api.signin.b>() {
                @Override
                public void a(com.google.android.gms.auth.api.signin.b result) {
                    hideProgress();
                    handleSignInResult(result);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 9001 matches the request code used in startSignIn.
        if (requestCode == 9001) {

            com.google.android.gms.auth.api.signin.b result = com.google.android.gms.auth.api.a_2.k.a(data);
            handleSignInResult(result);
        }
    }

    private void handleSignInResult(com.google.android.gms.auth.api.signin.b result) {

        Log.d(TAG, "handleSignInResult:" + result.c());
        // When result.c() is false nothing is stored and the screen stays as it is.
        if (result.c()) {

            GoogleSignInAccount acct = result.a();
            editor.putString("UserName", acct.d()).commit();

            // Before adClosed is set the name is only stored; the ad's c() or a(int) callback then
            // navigates.
            if (adClosed) {
                navigateIfLoggedIn();
            }
        }
    }

    private void startSignIn() {
        Intent signInIntent = com.google.android.gms.auth.api.a_2.k.a(apiClient);
        startActivityForResult(signInIntent, 9001);
    }

    @Override
    public void a(com.google.android.gms.common.a_2 connectionResult) {
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed on stop, while onResume and the sign-in callback only hide it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showProgress() {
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
