package o;

/** Stand-in for Google's User Messaging Platform (ad consent), which is not served here: builds the consent request's parameters. */
public final class h_2 {
    private boolean underAgeOfConsent;

    /** The user is not under the age of consent. */
    public h_2 b() {
        underAgeOfConsent = false;
        return this;
    }

    public i_2 a() {
        return new i_2(underAgeOfConsent);
    }
}
