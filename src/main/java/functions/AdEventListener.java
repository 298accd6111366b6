package functions;

/**
 * The operation type that CoroutineContext.fold takes.
 */
public interface AdEventListener {
}
