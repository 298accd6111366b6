package coroutines;

/**
 * The key shared by {@link ContinuationInterceptor}.
 */
public final class ContinuationInterceptorKey implements Key {
    /**
     * This is the single shared instance that ContinuationInterceptor.Key points to. The class
     * defines no equals, so keys match by identity.
     */
    static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();
}
