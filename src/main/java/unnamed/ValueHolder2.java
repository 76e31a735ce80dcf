/*
 * Immutable holder for one Payload, set at construction.
 */
package unnamed;

public class ValueHolder2 {
    public final Payload value;

    public ValueHolder2(Payload value) {
        this.value = value;
    }

    public Payload getValue() {
        return this.value;
    }
}
