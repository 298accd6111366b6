package o;

/** Stand-in for Google's User Messaging Platform (ad consent), which is not served here. Told that the consent information was updated. */
public interface e_2 {
    void onConsentInfoUpdateSuccess();
}
