/*
 * Protection states shown to the user, each mapped to a coarser SecurityLevel and flagged as
 * active or not.
 */
package unnamed;

public enum ProtectionStatus {
    WITHOUT_STATUS,
    NORMAL,
    INFORMATION,
    ATTENTION_REQUIRED,
    SECURITY_RISK,
    BACKGROUND_PROGRESS,
    BACKGROUND_PROGRESS_ATTENTION_REQUIRED,
    BACKGROUND_PROGRESS_SECURITY_RISK,
    TURNED_OFF,
    FORCED_PAUSE,
    DISABLED,
    PREMIUM_REQUIRED;

    /**
     * The background-progress variants map like their plain counterparts, e.g.
     * BACKGROUND_PROGRESS_SECURITY_RISK gives SECURITY_RISK, while FORCED_PAUSE gives
     * ATTENTION_REQUIRED.
     */
    public SecurityLevel toStatusLevel() {
        SecurityLevel level;
        switch (this) {
            case NORMAL:
            case BACKGROUND_PROGRESS:
                level = SecurityLevel.NORMAL;
                break;
            case ATTENTION_REQUIRED:
            case BACKGROUND_PROGRESS_ATTENTION_REQUIRED:
            case FORCED_PAUSE:
                level = SecurityLevel.ATTENTION_REQUIRED;
                break;
            case SECURITY_RISK:
            case BACKGROUND_PROGRESS_SECURITY_RISK:
                level = SecurityLevel.SECURITY_RISK;
                break;
            case INFORMATION:
                level = SecurityLevel.INFORMATION;
                break;
            case WITHOUT_STATUS:
            case TURNED_OFF:
            case DISABLED:
            case PREMIUM_REQUIRED:
                level = SecurityLevel.UNDEFINED;
                break;
            // Every constant has its own case above, so this branch is reached only by a constant
            // that has no case.
            default:
                level = SecurityLevel.UNDEFINED;
                break;
        }
        return level;
    }

    public boolean isActive() {
        // The inactive states are exactly TURNED_OFF, FORCED_PAUSE, DISABLED and PREMIUM_REQUIRED;
        // FORCED_PAUSE is inactive yet still maps to ATTENTION_REQUIRED.
        return this != TURNED_OFF && this != FORCED_PAUSE && this != DISABLED && this != PREMIUM_REQUIRED;
    }
}
