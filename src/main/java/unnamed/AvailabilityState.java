package unnamed;

import androidx.annotation.NonNull;

public enum AvailabilityState {

    /**
     * Feature is not available.
     */
    NOT_AVAILABLE,

    /**
     * Feature is inactive.
     */
    NOT_ACTIVE,

    /**
     * Feature works but with possible disabled functions.
     */
    ACTIVE_WITH_ISSUE,

    /**
     * Feature is active.
     */
    ACTIVE;

    /**
     * Relies on declaration order, for example ACTIVE_WITH_ISSUE.isAtLeast(NOT_ACTIVE) is true.
     * Reordering the constants changes the result.
     */
    public boolean isAtLeast(@NonNull AvailabilityState availabilityState) {
        return compareTo(availabilityState) >= 0;
    }
}
