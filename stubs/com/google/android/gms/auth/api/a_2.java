package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for the sign-in service's entry points: f is the sign-in API key, k the sign-in API.
 */
public class a_2 {
    public static final com.google.android.gms.common.api.a<GoogleSignInOptions> f =
            new com.google.android.gms.common.api.a<>();
    public static final com.google.android.gms.auth.api.signin.a k =
            new com.google.android.gms.auth.api.signin.a();
}
