package coroutines;

/**
 * A coroutine context element with a shared key.
 */
public interface ContinuationInterceptor extends Element {
    /**
     * The key of this element.
     */
    EmptyCoroutineContext Key = EmptyCoroutineContext.INSTANCE;
}
