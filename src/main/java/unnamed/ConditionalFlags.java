/*
 * Holds two optional conditions where null means unset; an unset condition counts as met, so
 * isRequiredMet and isAllowedMet are false only for an explicit FALSE, while null and TRUE both
 * give true.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ConditionalFlags {

    public Boolean allowed;

    public Boolean required;

    public ConditionalFlags(@Nullable Boolean allowed, @Nullable Boolean required) {
        this.required = required;
        this.allowed = allowed;

    }

    public boolean isRequiredTrue() {
        return Boolean.TRUE.equals(required);
    }

    public boolean hasRequired() {
        return required != null;
    }

    public boolean isAllowedTrue() {
        return Boolean.TRUE.equals(allowed);
    }

    public boolean hasAllowed() {
        return allowed != null;
    }

    public boolean isRequiredMet() {
        return !hasRequired() || isRequiredTrue();
    }

    public boolean isAllowedMet() {
        return !hasAllowed() || isAllowedTrue();
    }
}
