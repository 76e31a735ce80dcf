/*
 * Lists the kinds of license offer that the code distinguishes.
 */
package unnamed;

public enum LicenseOfferType {
    INVISIBLE,
    NEW_LICENSE,
    PURCHASE,
    EXISTING_LICENSE,
    RENEW,
    OTHERS,
    EMPTY
}
