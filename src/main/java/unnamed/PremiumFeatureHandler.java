/*
 * Keeps the installed-app list's database client in step with premium status: the client is built
 * with the current premium flag, and a PREMIUM plan event rebuilds it and requests a category
 * refresh.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class PremiumFeatureHandler extends AppListManager {
    @Override
    public AppDbClient createDbClient(InstalledApplicationsTable dbClient) {
        return new AppDbClient(
                dbClient,
                getService(LicenseInfo4.class).isPremiumActive()
        );
    }

    @Handler(declaredIn = LicenseEventKeys.class, key = "${1461}")
    public void onPremiumLicense(LicensePlan licensePlan) {
        if (licensePlan == LicensePlan.PREMIUM) {
            // Other plans are ignored, so the client keeps the flag it was built with.
            resetDbClient();
            requestRefreshAppCategories();
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }
}
