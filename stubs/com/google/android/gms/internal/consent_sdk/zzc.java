package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

/** Stand-in for Google's User Messaging Platform (ad consent), which is not served here: the entry point, one per application. */
public final class zzc {
    private static zzc instance;
    private final zzl information;

    private zzc(Context context) {
        information = new zzl(context);
    }

    public static synchronized zzc zza(Context context) {
        if (instance == null) instance = new zzc(context.getApplicationContext());
        return instance;
    }

    /** The consent information. */
    public zzl zzb() {
        return information;
    }

    /** The consent form loader. */
    public zzl zzc() {
        return information;
    }
}
