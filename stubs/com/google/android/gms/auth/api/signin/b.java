package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for the sign-in service's result: c() is success, a() the account signed in.
 */
public class b {
    private final GoogleSignInAccount account;

    b(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean c() {
        return account != null;
    }

    public GoogleSignInAccount a() {
        return account;
    }
}
