package com.google.android.gms.internal.maps;

import android.os.RemoteException;

/**
 * Stand-in for Google Maps' marker delegate, which the served play-services-maps reaches only
 * through Google Play services: the marker as the app's maps client calls it.
 */
public interface zzad {
    void showInfoWindow() throws RemoteException;
}
