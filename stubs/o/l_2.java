package o;

/** Stand-in for Google's User Messaging Platform (ad consent), which is not served here. Told that the consent form could not be loaded. */
public interface l_2 {
    void onConsentFormLoadFailure(j_2 error);
}
