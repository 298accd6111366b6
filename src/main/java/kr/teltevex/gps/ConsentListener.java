/*
 * Receives consent callbacks for one ConsentManager: a successful info update loads the form when
 * one is available, and a loaded form is shown only while the status is REQUIRED. Update and load
 * failures are ignored. The same class also serves as a map click listener that plays a sound and
 * moves the map. Only the consent callbacks cast owner to ConsentManager, so a listener built for
 * map clicks may hold any owner.
 */
package kr.teltevex.gps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import io.export.OnMapClickListener;

final class ConsentListener implements ConsentInformation.OnConsentInfoUpdateFailureListener, ConsentInformation.OnConsentInfoUpdateSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, OnMapClickListener {

    /**
     * Held as Object and cast to ConsentManager in each consent callback, so a wrong owner type
     * fails only when one of those callbacks runs.
     */
    final Object owner;

    public ConsentListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Without an available form nothing is loaded, and the flow ends here.
        if (((ConsentManager) owner).consentInformation
                .isConsentFormAvailable()) {
            ConsentManager.loadConsentForm((ConsentManager) owner);
        }

    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError consentError) {

    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        if (((ConsentManager) owner).consentInformation
                .getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            // The dismiss listener reloads the form through loadConsentForm, so the form keeps
            // coming back while the status stays REQUIRED.
            consentForm.show(((ConsentManager) owner).activity,
                    new ConsentFormDismissListener(this));
        }
    }

    @Override
    public final void onConsentFormLoadFailure(FormError consentError) {

    }

    @Override
    public final void onMapClick(LatLng latLng) {

        // Plays effect 1 only when effects are on and a sound player exists, then moves the map to
        // the given point.
        if (SmartGPS.effectEnabled) {
            SoundPlayer player = SmartGPS.soundPlayer;
            if (player != null)
                player.play(1);
        }
        LocationProvider.moveMap(latLng.latitude, latLng.longitude, false);
    }
}
