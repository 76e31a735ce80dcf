/*
 * Chooses the title and message string resources for an expired-premium notice from a variant
 * name. getResources then packages the chosen pair as a PremiumExpiredInfo.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public class ExpiredLicenseText implements ResourceSource {
    /**
     * These initial values match the default case, so the pair is the same before and after the
     * constructor for unknown variants.
     */
    public int titleRes = R.string.premium_expired_your_premium_license_has_expired;
    public int messageRes = R.string.notification_renew_your_license;

    public ExpiredLicenseText(String expiredLicenseText) {
        // A null name throws NullPointerException, because a Java switch on a String dereferences
        // it; any unmatched name takes the default pair.
        switch (expiredLicenseText) {
            case "Variant_A":
                titleRes = R.string.premium_expired_license_expired;
                messageRes = R.string.premium_expired_renew_your;
                break;
            case "Variant_B":
                titleRes = R.string.premium_expired;
                messageRes = R.string.premium_expired_subscribe_to_get;
                break;
            case "Variant_C":
                titleRes = R.string.premium_expired_premium_lost;
                messageRes = R.string.premium_expired_get_protected;
                break;
            default:
                titleRes = R.string.premium_expired_your_premium_license_has_expired;
                messageRes = R.string.notification_renew_your_license;
                break;
        }
    }

    @Override
    public TextResources getResources() {
        // A new object is built on each call from the current public fields, so later changes to
        // titleRes or messageRes show up in the next result.
        PremiumExpiredInfo resources = new PremiumExpiredInfo();
        resources.setTitleRes(titleRes);
        resources.setDescriptionRes(messageRes);
        return resources;
    }
}
