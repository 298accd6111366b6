package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import o.d_2;
import o.e_2;
import o.f_2;
import o.i_2;
import o.k_2;
import o.l_2;

/**
 * Stand-in for Google's User Messaging Platform (ad consent), which is not served here: the consent information and form loader. No consent server is reachable, so the status is
 * "required" (2) until the form was shown and closed once, then "obtained" (3), kept in
 * preferences.
 */
public final class zzl {
    static final int REQUIRED = 2;
    static final int OBTAINED = 3;
    private final SharedPreferences prefs;

    zzl(Context context) {
        prefs = context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, i_2 params, e_2 success, f_2 failure) {
        success.onConsentInfoUpdateSuccess();
    }

    public boolean isConsentFormAvailable() {
        return true;
    }

    public int getConsentStatus() {
        return prefs.getInt("status", REQUIRED);
    }

    /** Loads the consent form. */
    public void zzb(k_2 success, l_2 failure) {
        success.onConsentFormLoadSuccess(new d_2(this));
    }

    public void setObtained() {
        prefs.edit().putInt("status", OBTAINED).apply();
    }
}
