package android.support.v7.app;

import android.app.Activity;
import android.view.MenuItem;

/**
 * Stand-in for the support library's base activity, built on android.app.Activity: g() gives the
 * action bar, and selecting its Up arrow calls h().
 */
public class c extends Activity {

    public a g() {
        return new a(getActionBar());
    }

    public boolean h() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && h()) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
