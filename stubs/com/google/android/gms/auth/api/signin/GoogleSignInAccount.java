package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for the sign-in service's account; d() is its display name.
 */
public class GoogleSignInAccount {
    private final String displayName;

    GoogleSignInAccount(String displayName) {
        this.displayName = displayName;
    }

    public String d() {
        return displayName;
    }
}
