package kr.teltevex.gps;

final class ConsentFormDismissListener implements o.c_2 {

    final ConsentListener parent;

    ConsentFormDismissListener(ConsentListener parent) {
        this.parent = parent;
    }

    @Override
    public final void a() {
        ((ConsentManager) parent.owner).consentInformation.getConsentStatus();
        // Reloading after dismissal shows the form again only while the status is still 2.
        ConsentManager.loadConsentForm((ConsentManager) parent.owner);
    }
}
