/*
 * Rating dialog buttons: action 0 finishes the owner activity, 1 opens this app's store page, and
 * any other value dismisses the dialog. The owner is kept as an Object and cast per action, so it
 * must be an AppCompatActivity for 0 and a Context for 1.
 */
package kr.teltevex.gps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

final class RateDialogClickListener implements DialogInterface.OnClickListener {
    final Object context;
    public final int action;

    public RateDialogClickListener(Object context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0 -> ((AppCompatActivity) context).finish();
            case 1 -> {
                // The store links use this app's own package name.
                final String url = ((Context) context).getPackageName();
                try {
                    ((Context) context).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url)));
                } catch (ActivityNotFoundException e) {
                    // Without a store app the market link throws, so the https page is tried,
                    // opened only if some app resolves it.
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + url));
                        if (intent.resolveActivity(((Context) context).getPackageManager()) != null) {
                            ((Context) context).startActivity(intent);
                        }
                    } catch (ActivityNotFoundException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            default -> {
                try {
                    dialogInterface.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
