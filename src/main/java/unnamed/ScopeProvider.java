/*
 * Resolves a scope id to a non-null ScopeType, where each type carries a fixed integer from 0 for
 * NONE to 3 for COMBINED.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ScopeProvider {
    @NonNull
    ScopeType getScope(@NonNull String scopeId);

    enum ScopeType {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);

        public final int value;

        ScopeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

}
