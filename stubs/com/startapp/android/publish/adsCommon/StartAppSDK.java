package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp ad service's entry point (an ad service, not rebuilt): it keeps the
 * app id that ads need before they load.
 */
public class StartAppSDK {
    static String appId;

    public static void init(Context context, String id, boolean returnAds) {
        appId = id;
    }
}
