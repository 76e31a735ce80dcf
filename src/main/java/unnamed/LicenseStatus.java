package unnamed;

/**
 * State of the product license as reported to the license UI and the product status requests.
 */
public enum LicenseStatus {
    VALID,
    EXPIRE_SOON,
    RESYNC_NEEDED,
    MISSING,
    EXPIRED_LICENSE_RENEWAL_POSSIBLE
}
