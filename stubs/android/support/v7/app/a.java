package android.support.v7.app;

import android.app.ActionBar;

/**
 * Stand-in for the support library's action bar, passing on to the platform's ActionBar.
 */
public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Shows the Up arrow. */
    public void b(boolean show) {
        bar.setDisplayHomeAsUpEnabled(show);
    }

    /** Shows the home icon. */
    public void a(boolean show) {
        bar.setDisplayShowHomeEnabled(show);
    }
}
