package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for the StartApp ad service's listener of a rewarded video played to its end.
 */
public interface VideoListener {
    void onVideoCompleted();
}
