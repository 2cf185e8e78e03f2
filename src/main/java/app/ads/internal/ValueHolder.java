/*
 * Mutable, unsynchronised holder for a single Object, null until setValue is called.
 */
package app.ads.internal;

public final class ValueHolder {
    private Object value;

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object obj) {
        this.value = obj;
    }
}
