package coroutines;

/**
 * An element of a coroutine context.
 */
public interface Element {
}
