package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network is reachable, so the status names no adapter. */
public final class InitializationStatus {
}
