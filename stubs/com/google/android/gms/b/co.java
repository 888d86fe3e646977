package com.google.android.gms.b;

/**
 * Stand-in for a Play services type that com.google.firebase.a.a holds; it has no members.
 */
public class co {
}
