package com.google.android.gms.common.internal;

/**
 * Stand-in for Play services' precondition checks.
 */
public final class c {

    /** Returns reference, or throws NullPointerException when it is null. */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
