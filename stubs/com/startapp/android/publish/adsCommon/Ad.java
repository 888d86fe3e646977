package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for the StartApp ad service's ad: it tells why its last load failed.
 */
public class Ad {
    String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
