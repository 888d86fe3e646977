package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the mobile ads service's entry point (an ad service, not rebuilt): there is no
 * service to start, so it does nothing.
 */
public class h {

    public static void a(Context context, String appId) {
    }
}
