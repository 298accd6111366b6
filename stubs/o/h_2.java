package o;

/** Stand-in for Google's User Messaging Platform (ad consent), which is not served here: builds the consent request's parameters. */
public final class h_2 {
    /** The user is not under the age of consent, which is all the stand-in assumes. */
    public h_2 b() {
        return this;
    }

    public i_2 a() {
        return new i_2();
    }
}
