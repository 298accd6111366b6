package kr.teltevex.gps;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzl;

public final class ConsentManager {

    final zzl consentInformation;

    final Activity activity;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        this.consentInformation = zzc.zza(activity).zzb();
    }

    /**
     * Sends default request parameters. On success ConsentListener loads the form when one is
     * available.
     */
    public final void requestConsentInfo() {
        o.h_2 dBuilder= new o.h_2();
        dBuilder.b();
        o.i_2 requestParams=dBuilder.a();
        final ConsentListener consentInformationSuccess = new ConsentListener(this);
        final ConsentListener consentInformationFailure = new ConsentListener(this);
        consentInformation.requestConsentInfoUpdate(activity, requestParams,
                consentInformationSuccess, consentInformationFailure);
    }

    /**
     * Each load gets fresh listeners tied to this manager. The loaded form is shown only when the
     * status is 2.
     */
    static void loadConsentForm(ConsentManager consentManager) {
        final ConsentListener loadCallback = new ConsentListener(consentManager);
        final ConsentListener loadFailure = new ConsentListener(consentManager);

        zzc.zza(consentManager.activity).zzc().zzb(loadCallback, loadFailure);
    }
}
