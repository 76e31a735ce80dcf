/*
 * Holds an immutable pair of a protection level and an active or inactive state, compared by
 * value. Two statuses with the same level and state are equal and hash alike.
 */
package unnamed;

public class AppProtectionStatus {
    public final Level level;
    public final State state;

    public static enum State {
        STATE_ACTIVE("STATE_ACTIVE"),
        STATE_INACTIVE("STATE_INACTIVE");

        /**
         * Each constant's value string equals its own name.
         */
        public final String value;

        State(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public static enum Level {
        AT_BASIC("AT_BASIC"),
        AT_FULL("AT_FULL");

        public final String value;

        Level(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public AppProtectionStatus(Level level, State state) {
        this.level = level;
        this.state = state;
    }

    public State getState() {
        return this.state;
    }

    public Level getLevel() {
        return this.level;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once. Otherwise the classes must match exactly, so a
        // subclass instance never equals this class, and both enums are compared by reference.
        boolean z = true;
        if (this != other) {
            if (other == null || AppProtectionStatus.class != other.getClass()) {
                return false;
            }
            AppProtectionStatus appProtectionStatus = (AppProtectionStatus) other;
            if (this.level != appProtectionStatus.level || this.state != appProtectionStatus.state) {
                return false;
            }
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Sums the two enum hashes; level and state must be non-null here or this throws a
        // NullPointerException.
        return this.level.hashCode() + this.state.hashCode();
    }
}
