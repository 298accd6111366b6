package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzne;

public final class SessionsCheckOnStartupSupplier implements FlagValueSupplier {
    public static final SessionsCheckOnStartupSupplier INSTANCE = new SessionsCheckOnStartupSupplier();

    @Override // com.google.android.gms.measurement.internal.FlagValueSupplier
    public final Object get() {
        // Reading this static field forces MeasurementFlags to initialize before zzao runs.
        MeasurementFlag unused = MeasurementFlags.SESSIONS_CHECK_ON_STARTUP;
        return zzne.zzao();
    }
}
