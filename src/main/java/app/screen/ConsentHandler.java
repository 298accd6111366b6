package app.screen;

/**
 * Owner handed to the location notice's button listeners. The listeners never read it, so it holds
 * nothing.
 */
public final class ConsentHandler {
}
