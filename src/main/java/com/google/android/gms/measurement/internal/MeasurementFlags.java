package com.google.android.gms.measurement.internal;

/**
 * The measurement flags; loading this class defines them.
 */
public final class MeasurementFlags {
    public static final MeasurementFlag SESSIONS_CHECK_ON_STARTUP = new MeasurementFlag("measurement.client.sessions.check_on_startup");

    private MeasurementFlags() {
    }
}
