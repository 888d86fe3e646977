package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads service's ad listener: a() loaded, a(int) failed, c() closed.
 */
public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }
}
