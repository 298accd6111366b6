package o;

/** Stand-in for Google's User Messaging Platform (ad consent), which is not served here. Told that the consent form was closed. */
public interface c_2 {
    void a();
}
