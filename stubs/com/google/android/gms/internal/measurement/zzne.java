package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Google Play services' measurement flag store, which no served package holds. No
 * flag service runs here, so a flag reads its value from a system property of the same name and
 * is off when the property is not set.
 */
public final class zzne {
    private zzne() {
    }

    public static boolean zzao() {
        return Boolean.getBoolean("measurement.client.sessions.check_on_startup");
    }
}
