package com.google.android.gms.common;

/**
 * Stand-in for Play services' connection result, handed to a connection-failure listener.
 */
public class a_2 {
}
