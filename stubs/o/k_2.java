package o;

/** Stand-in for Google's User Messaging Platform (ad consent), which is not served here. Handed the loaded consent form. */
public interface k_2 {
    void onConsentFormLoadSuccess(d_2 form);
}
