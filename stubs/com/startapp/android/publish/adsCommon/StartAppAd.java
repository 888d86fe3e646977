package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Stand-in for the StartApp ad service's full-screen ad (an ad service, not rebuilt). A load
 * reports on a later turn of the main looper: received, or failed when StartAppSDK.init gave no
 * app id. Showing opens the placeholder screen of the ad stand-ins; closing it completes the video.
 */
public class StartAppAd extends Ad {
    public enum AdMode {
        REWARDED_VIDEO
    }

    private final Context context;
    private VideoListener videoListener;
    private boolean loaded;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void disableSplash() {
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void loadAd(AdMode mode, final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = StartAppSDK.appId != null;
                if (loaded) {
                    listener.onReceiveAd(StartAppAd.this);
                } else {
                    errorMessage = "StartAppSDK.init was not called";
                    listener.onFailedToReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    public void showAd() {
        if (loaded) {
            loaded = false;
            AdActivity.show(context, new Runnable() {
                @Override
                public void run() {
                    if (videoListener != null) {
                        videoListener.onVideoCompleted();
                    }
                }
            });
        }
    }
}
