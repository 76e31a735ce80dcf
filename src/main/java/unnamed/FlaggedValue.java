/*
 * Immutable pair of a Payload and a boolean flag; the flag is read back through isEnabled.
 */
package unnamed;

public class FlaggedValue {
    public final Payload value;
    public final boolean booleanValue;

    public FlaggedValue(Payload value, boolean booleanValue) {
        this.value = value;
        this.booleanValue = booleanValue;
    }

    public Payload getValue() {
        return this.value;
    }

    public boolean isEnabled() {
        return this.booleanValue;
    }
}
