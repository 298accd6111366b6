package coroutines;

import kotlin.jvm.functions.Function2;

/**
 * Context for the coroutine, made of elements indexed by keys.
 */
public interface CoroutineContext {
    /**
     * Accumulates entries of this context starting with {@code initial} value
     * and applying {@code operation} to the accumulator value and each element.
     */
    Object fold(Object initial, Function2 operation);

    /**
     * Returns the element with the given key from this context.
     */
    Element get(Key key);

    /**
     * Returns the context containing elements of this context and those of the given context.
     */
    CoroutineContext plus(CoroutineContext context);

    /**
     * Returns a context containing the elements of this context, but without the element with the given key.
     */
    CoroutineContext minusKey(Key key);
}
