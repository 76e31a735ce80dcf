/*
 * Lists four license levels, with string key constants for three of them; UNKNOWN has no key.
 */
package unnamed;

/**
 * Available license levels.
 */
@Deprecated
public enum LicenseLevel {
    UNKNOWN,
    FREE,
    PREMIUM,
    UNVERIFIED;

    public interface LicenseLevelKeys {
        String UNVERIFIED_KEY = "UNVERIFIED";
        String FREE_KEY = "FREE";
        String PREMIUM_KEY = "PREMIUM";
    }
}
