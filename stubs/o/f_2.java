package o;

/** Stand-in for Google's User Messaging Platform (ad consent), which is not served here. Told that the consent information could not be updated. */
public interface f_2 {
    void onConsentInfoUpdateFailure(j_2 error);
}
