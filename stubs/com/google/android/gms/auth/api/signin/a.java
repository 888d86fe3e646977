package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.c;
import com.google.android.gms.common.api.d;

/**
 * Stand-in for the sign-in service's API (a sign-in service, not rebuilt). The sign-in intent's
 * returned data carries the account as its display name under EXTRA_ACCOUNT; no session is kept,
 * so a silent sign-in finds no account.
 */
public class a {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    /** Silent sign-in. */
    public d<b> b(c client) {
        return new d<>(new b(null));
    }

    /** The sign-in intent. */
    public Intent a(c client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /** Reads the data that the sign-in intent returned. */
    public b a(Intent data) {
        String name = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        return new b(name == null ? null : new GoogleSignInAccount(name));
    }
}
