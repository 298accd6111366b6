package libversion;

/**
 * The extractor of a platform library version: kind is the value it reports, 1 target SDK, 2
 * minimum SDK, 3 device type, anything else the installer package.
 */
public final class ContextValueExtractor {
    public final int kind;

    public ContextValueExtractor(int kind) {
        this.kind = kind;
    }
}
