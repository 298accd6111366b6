/*
 * Immutable value holding an identifier string and an integer scope, both fixed by the constructor
 * and exposed through getters.
 */
package appset;

public final class AppSetIdInfo {

    private final String id;
    private final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public final String getId() {
        return this.id;
    }

    public final int getScope() {
        return scope;
    }
}
