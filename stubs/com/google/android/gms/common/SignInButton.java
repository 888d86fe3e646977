package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the sign-in service's button (a sign-in service, not rebuilt): a plain button
 * labelled "Sign in".
 */
public class SignInButton extends Button {
    public static final int SIZE_STANDARD = 0;

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Sign in");
    }

    /** Only the standard size exists here. */
    public void setSize(int size) {
    }
}
