package com.google.android.gms.measurement.internal;

/**
 * Supplies one measurement flag value.
 */
public interface FlagValueSupplier {
    Object get();
}
