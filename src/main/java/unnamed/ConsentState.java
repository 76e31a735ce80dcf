/*
 * Holds one consent setting: whether it is on, whether it is required, and the user's three-way
 * decision, in public fields that callers may also set directly.
 */
package unnamed;

public class ConsentState {
    public enum Decision {
        ENABLED, DISABLED, NOT_DECIDED
    }

    public boolean enabled;
    public boolean required;
    public Decision decision;

    public ConsentState(boolean enabled, boolean required, Decision decision) {
        this.enabled = enabled;
        this.required = required;
        this.decision = decision;
    }

    public Decision getDecision() {
        return decision;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
