package libversion;

/**
 * Picks which platform value a platform library version reports; ComponentInitializer reads the
 * choice from the implementing class.
 */
public interface ContextValueExtractor {
}
