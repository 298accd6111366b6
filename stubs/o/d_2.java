package o;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.internal.consent_sdk.zzl;

/**
 * Stand-in for Google's User Messaging Platform (ad consent), which is not served here: the consent form, a plain dialog. Closing it records consent as obtained, then tells the
 * dismiss listener.
 */
public final class d_2 {
    private final zzl information;

    public d_2(zzl information) {
        this.information = information;
    }

    public void show(Activity activity, c_2 dismissListener) {
        new AlertDialog.Builder(activity)
                .setTitle("Ad consent")
                .setMessage("This app shows ads. Choose OK to agree to personalised ads.")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    information.setObtained();
                    dismissListener.a();
                })
                .show();
    }
}
