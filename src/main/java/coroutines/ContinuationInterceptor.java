package coroutines;

/**
 * A coroutine context element with a shared key.
 */
public interface ContinuationInterceptor extends Element {
    /**
     * The key of this element.
     */
    ContinuationInterceptorKey Key = ContinuationInterceptorKey.INSTANCE;
}
