/*
 * Unlike the library's ad screen, this one shows no ad and holds one static close callback, so a
 * second show() replaces the first.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Stand-in for the ad services' full-screen ad screen: a plain dark placeholder with a close
 * button. Closing it runs what show() was given, once.
 */
public class AdActivity extends Activity {
    private static Runnable onClose;

    public static void show(Context context, Runnable closed) {
        onClose = closed;
        context.startActivity(new Intent(context, AdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button close = new Button(this);
        close.setText("Close ad");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(close);
    }

    @Override
    public void finish() {
        super.finish();
        Runnable closed = onClose;
        onClose = null;
        if (closed != null) {
            closed.run();
        }
    }
}
