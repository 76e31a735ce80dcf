package unnamed;

/**
 * Analytics events of deleting activity log entries; getName is the constant's name.
 */
public enum ActivityLogEvent implements NamedItem {
    ALL_LOGS_DELETED,
    ONE_LOG_DELETED;

    @Override
    public String getName() {
        return name();
    }
}
