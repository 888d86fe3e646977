package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for the sign-in service's options; e is the default sign-in, a its builder.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions e = new GoogleSignInOptions();

    public static class a {
        public a(GoogleSignInOptions options) {
        }

        /** Asks for the e-mail address too. */
        public a b() {
            return this;
        }

        public GoogleSignInOptions d() {
            return new GoogleSignInOptions();
        }
    }
}
