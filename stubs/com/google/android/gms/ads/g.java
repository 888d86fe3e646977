package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the mobile ads service's interstitial ad (an ad service, not rebuilt). A load
 * reports to the listener set at that time on a later turn of the main looper: loaded, or failed
 * with error code 1 when no unit id is set and 2 when the device has no network connection.
 * Showing opens AdActivity, a placeholder screen whose close is reported to the listener.
 */
public class g {
    private final Context context;
    private String unitId;
    private a_2 listener;
    private boolean loaded;

    public g(Context context) {
        this.context = context;
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                boolean online = network != null && network.isConnected();
                loaded = online && unitId != null && !unitId.isEmpty();
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.a();
                } else {
                    listener.a(online ? 1 : 2);
                }
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (loaded) {
            loaded = false;
            AdActivity.show(context, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.c();
                    }
                }
            });
        }
    }
}
