/*
 * Holds two shared StringValue session-state constants, each also returned by a static getter, so
 * callers compare against the same instances.
 */
package unnamed;

public final class SessionStates {
    public static final StringValue REMOVED_TASK = new StringValue("REMOVED_TASK");
    public static final StringValue CLOSED_EMPTY = new StringValue("CLOSED_EMPTY");

    public static final StringValue getClosedEmpty() {
        return CLOSED_EMPTY;
    }

    public static final StringValue getRemovedTask() {
        return REMOVED_TASK;
    }
}
