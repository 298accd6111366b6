/*
 * Wraps consent handling for one activity. requestConsentInfo asks for updated consent info; on
 * success ConsentListener calls loadConsentForm, which loads the form. The load callback shows the
 * form when consent is required, and dismissing it loads the form again.
 */
package kr.teltevex.gps;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {

    final ConsentInformation consentInformation;

    final Activity activity;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        // Fetched once per manager and read later by ConsentListener and
        // ConsentFormDismissListener through this field.
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    public final void requestConsentInfo() {
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        // Requests are sent as not tagged for under the age of consent.
        builder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters requestParams = builder.build();
        // Each ConsentListener implements both the success and failure interfaces, so either
        // instance could fill either slot.
        final ConsentListener consentInformationSuccess = new ConsentListener(this);
        final ConsentListener consentInformationFailure = new ConsentListener(this);
        consentInformation.requestConsentInfoUpdate(activity, requestParams,
                consentInformationSuccess, consentInformationFailure);
    }

    /**
     * Each load gets fresh listeners tied to this manager. The loaded form is shown only when the
     * status is REQUIRED.
     */
    static void loadConsentForm(ConsentManager consentManager) {
        final ConsentListener loadCallback = new ConsentListener(consentManager);
        final ConsentListener loadFailure = new ConsentListener(consentManager);

        UserMessagingPlatform.loadConsentForm(consentManager.activity, loadCallback, loadFailure);
    }
}
