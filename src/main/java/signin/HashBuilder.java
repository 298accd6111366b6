/*
 * Accumulates an order-dependent hash: starting at 1, each value multiplies by 31 then adds its
 * hash, null as 0, booleans as 1 or 0.
 */
package signin;

public final class HashBuilder {
    private int hash = 1;

    public final void addObject(Object obj) {
        this.hash = (this.hash * 31) + (obj == null ? 0 : obj.hashCode());
    }

    public final int getHash() {
        return this.hash;
    }

    public final void addBoolean(boolean value) {
        this.hash = this.hash * 31 + (value ? 1 : 0);
    }
}
