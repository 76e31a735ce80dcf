package unnamed;

/**
 * Possible file operation error types.
 */
public enum FileOperationError {
    /** Application cannot be removed. */
    APPLICATION_CANT_BE_REMOVED,
    /** Removal failed because application has not enough permissions. */
    REMOVAL_FAILED_NOT_ENOUGH_PERMISSIONS,
    /** Removal failed because file is on external storage on KitKat. */
    REMOVAL_FAILED_FILE_ON_EXTERNAL_STORAGE_KIT_KAT,
    /** Restoration failed because original file path is on external storage on KitKat. */
    RESTORATION_FAILED_FILE_ON_EXTERNAL_STORAGE_KIT_KAT,
    /** Restoration failed because a file with the same name already exists. */
    RESTORATION_FAILED_FILE_WITH_SAME_NAME_ALREADY_EXISTS,
    /** Restoration failed because there is not enough free memory. */
    RESTORATION_FAILED_NOT_ENOUGH_MEMORY,
    /** Restoration failed because external memory is not mounted. */
    RESTORATION_FAILED_EXTERNAL_MEMORY_NOT_MOUNTED,
    /** Restoration failed for an unknown reason. */
    RESTORATION_FAILED_UNKNOWN_REASON,
    /** Quarantine failed because file is on external storage on KitKat. */
    QUARANTINE_FILE_FAILED_FILE_ON_EXTERNAL_STORAGE_KIT_KAT,
    /** Quarantine failed because quarantine is full. */
    QUARANTINE_FILE_FAILED_FULL_QUARANTINE,
    /** Quarantine failed for an unknown reason. */
    QUARANTINE_FILE_FAILED_UNKNOWN_REASON,
    /**
     * Backing up an application into quarantine failed because the quarantine is full.
     */
    QUARANTINE_BACKUP_APPLICATION_FAILED_FULL_QUARANTINE,
    /**
     * Backing up an application into quarantine failed for an unknown reason.
     */
    QUARANTINE_BACKUP_APPLICATION_FAILED_UNKNOWN_REASON
}
