package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' callback of a pending result.
 */
public interface i<R> {
    void a(R result);
}
