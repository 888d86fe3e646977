package com.google.android.gms.common.api;

/**
 * Stand-in for a Play services API key whose options are of type O.
 */
public class a<O> {
}
