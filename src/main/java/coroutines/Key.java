package coroutines;

/**
 * Key of a coroutine context element; keys match by identity.
 */
public interface Key {
}
