package unnamed;

/**
 * A warning a settings item shows while it is active; for storage, while space runs low.
 */
public interface WarningInfo {
    boolean isActive();
}
