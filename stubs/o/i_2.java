package o;

/** Stand-in for Google's User Messaging Platform (ad consent), which is not served here: the consent request's parameters. */
public final class i_2 {
}
