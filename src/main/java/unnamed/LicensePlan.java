package unnamed;

/**
 * Feature set that the current license unlocks; UNDEFINED until a license is known.
 */
public enum LicensePlan {
    UNDEFINED,
    FREE,
    PREMIUM
}
