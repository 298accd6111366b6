package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for Google's User Messaging Platform (ad consent), which is not served here: the consent form, a plain dialog. Closing it records consent as obtained, then tells the
 * dismiss listener.
 */
public final class ConsentForm {
    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener dismissListener) {
        new AlertDialog.Builder(activity)
                .setTitle("Ad consent")
                .setMessage("This app shows ads. Choose OK to agree to personalised ads.")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    information.setObtained();
                    dismissListener.onConsentFormDismissed(null);
                })
                .show();
    }

    /** Told that the consent form was closed; the error is null when it closed normally. */
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
