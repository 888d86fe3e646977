/*
 * Unlike the support builder's show(), c() here returns a platform AlertDialog, not the support
 * library's one.
 */
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support library's alert dialog; its builder a passes on to the platform's
 * AlertDialog.Builder.
 */
public class b {

    public static class a {
        private final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a a(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public a b(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public a a(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public a a(CharSequence label, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(label, listener);
            return this;
        }

        public AlertDialog c() {
            return builder.show();
        }
    }
}
