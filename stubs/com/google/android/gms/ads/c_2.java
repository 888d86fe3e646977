package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads service's ad request, built by new c_2.a().a().
 */
public class c_2 {

    public static class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
