package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Play services' API client (a sign-in service, not rebuilt): there is no service
 * to connect to, so the client holds nothing and never reports a failure.
 */
public class c {

    public interface c_2 {
        void a(com.google.android.gms.common.a_2 connectionResult);
    }

    public static class a {

        public a(Context context) {
        }

        public a a(Activity activity, c_2 listener) {
            return this;
        }

        public <O> a a(com.google.android.gms.common.api.a<O> api, O options) {
            return this;
        }

        public c b() {
            return new c();
        }
    }
}
