package unnamed;

/**
 * A permission that a feature needs and the user has not granted.
 */
public enum PermissionIssue {
    MANAGE_EXTERNAL_STORAGE_MISSING
}
