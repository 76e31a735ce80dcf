package unnamed;

/**
 * Whether an integration module is active; DEFAULT stands for a module with no status reported.
 */
public class StatusResult {
    public static final StatusResult DEFAULT = new StatusResult(null, false);

    public final ProtectionModule2 status;
    public final boolean enabled;

    public StatusResult(ProtectionModule2 status, boolean enabled) {
        this.status = status;
        this.enabled = enabled;
    }

    public ProtectionModule2 getStatus() {
        return status;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
