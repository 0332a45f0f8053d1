/*
 * Builds the whole dialog in its constructor, so a caller only has to show it. Rate opens the
 * store listing of the running package, and Later has no listener, so it only dismisses the
 * dialog.
 */
package com.brimevik.howtomakeorigami;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Asks the user to rate the app; its rate button opens the app's store page. */
public class RateDialog extends AlertDialog {

    public RateDialog(final Context context) {
        super(context);
        setTitle("Rate the app");
        setMessage("If you like the app, please rate it.");
        setButton(BUTTON_POSITIVE, "Rate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listing is chosen by the package name of the given context, so the dialog
                // always rates the app it runs in.
                String id = context.getPackageName();
                try {
                    // The market scheme needs an app that handles it. When none does,
                    // ActivityNotFoundException falls back to the same listing on the web.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + id)));
                }
            }
        });
        setButton(BUTTON_NEGATIVE, "Later", (DialogInterface.OnClickListener) null);
    }
}
