/*
 * The five license states: free, trial, premium, expired or no license.
 */
package unnamed;

public enum LicenseState {
    FREE,
    TRIAL,
    PREMIUM,
    EXPIRED,
    NO_LICENSE
}
