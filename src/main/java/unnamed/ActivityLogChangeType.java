package unnamed;

/**
 * How a setting changed: its value was set, or an item of its list was added, removed or updated,
 * or the list was cleared.
 */
public enum ActivityLogChangeType {
    SET,
    LIST_ADDED,
    LIST_REMOVED,
    LIST_UPDATED,
    LIST_CLEARED
}
