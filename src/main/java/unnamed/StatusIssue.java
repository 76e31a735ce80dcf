package unnamed;

/**
 * A permission that keeps the banking protection from working fully.
 */
public enum StatusIssue {
    MISSING_USAGE_ACCESS,
    MISSING_OVERLAY_PERMISSION
}
