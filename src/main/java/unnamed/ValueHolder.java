/*
 * Immutable wrapper around a single object, which may be null; getValue returns it unchanged.
 */
package unnamed;

public class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
