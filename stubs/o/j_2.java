package o;

/** Stand-in for Google's User Messaging Platform (ad consent), which is not served here: why a consent step failed. */
public final class j_2 {
    public final String message;

    public j_2(String message) {
        this.message = message;
    }
}
