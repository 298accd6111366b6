package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzne;

public final class l1 implements w3 {
    public static final l1 a = new l1();

    @Override // com.google.android.gms.measurement.internal.w3
    public final Object zza() {
        // Reading this static field forces w_2 to initialize before zzao runs.
        x3 unused = w_2.b;
        return zzne.zzao();
    }
}
