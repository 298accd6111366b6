/*
 * Only this package can construct one, and its name is fixed once set.
 */
package com.google.android.gms.measurement.internal;

/**
 * A named measurement flag.
 */
public final class MeasurementFlag {
    public final String name;

    MeasurementFlag(String name) {
        this.name = name;
    }
}
