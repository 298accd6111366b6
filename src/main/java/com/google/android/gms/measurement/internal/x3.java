package com.google.android.gms.measurement.internal;

/**
 * A named measurement flag.
 */
public final class x3 {
    public final String name;

    x3(String name) {
        this.name = name;
    }
}
