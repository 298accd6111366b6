package kr.teltevex.gps;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    final ConsentListener parent;

    ConsentFormDismissListener(ConsentListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ((ConsentManager) parent.owner).consentInformation.getConsentStatus();
        // Reloading after dismissal shows the form again only while the status is still REQUIRED.
        ConsentManager.loadConsentForm((ConsentManager) parent.owner);
    }
}
