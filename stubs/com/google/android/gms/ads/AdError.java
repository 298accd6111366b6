package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network is reachable, an error says only that something failed. */
public class AdError {
}
