package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' pending result; the stand-ins only make results that are already
 * done.
 */
public class d<R> {
    private final R result;

    public d(R result) {
        this.result = result;
    }

    /** Tells whether the result is done. */
    public boolean a() {
        return true;
    }

    public R b() {
        return result;
    }

    public void a(i<R> callback) {
        callback.a(result);
    }
}
