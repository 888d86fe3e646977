package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the mobile ads service's banner view (an ad service, not rebuilt): a plain grey
 * placeholder that shows "Ad" once a request is loaded.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    /** Loads the request. */
    public void a(c_2 request) {
        setText("Ad");
    }

    /** Resumes the banner. */
    public void a() {
        setEnabled(true);
    }

    /** Pauses the banner. */
    public void b() {
        setEnabled(false);
    }

    /** Destroys the banner. */
    public void c() {
        setVisibility(GONE);
    }
}
