package com.google.android.gms.measurement.internal;

/**
 * The measurement flags; loading this class defines them.
 */
public final class w_2 {
    public static final x3 b = new x3("measurement.client.sessions.check_on_startup");

    private w_2() {
    }
}
