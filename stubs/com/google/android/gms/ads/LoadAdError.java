package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network is reachable, so every ad load ends in this error. */
public final class LoadAdError extends AdError {
}
