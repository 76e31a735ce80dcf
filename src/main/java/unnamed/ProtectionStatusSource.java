package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * Source of a protection status.
 */
public interface ProtectionStatusSource {
    /**
     * Provides a protection status
     * @return A protection status
     */
    @Nullable
    ProtectionStatus getStatus();

    /**
     * Whether the source can provide a status or simply denies it
     * @return
     * true if the source can provide the protection status
     * false otherwise
     */
    boolean isEnabled();
}
