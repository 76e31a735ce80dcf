/*
 * Sends a purchase deep link to an upgrade page chosen by product and then hands the link to
 * DeepLinkViewModel. Pages open only while the component is active, but openDeepLink is called
 * whatever isActive returns. UPGRADE picks its page from the purchase channel, and EIS_UPGRADE
 * always opens PremiumUpgradeFragment.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public class PurchaseDeepLinkHandler extends PageComponent implements LegacyWizardStep {
    public void handleDeepLink(UpgradeProduct upgradeProduct, Uri deepLink){
        // Products other than the two cases do nothing, and the link is not forwarded.
        switch (upgradeProduct){
            case UPGRADE:
                openUpgrade();
                obtain(DeepLinkViewModel.class).openDeepLink(deepLink);
                break;
            case EIS_UPGRADE:
                openEisUpgrade();
                obtain(DeepLinkViewModel.class).openDeepLink(deepLink);
                break;
        }
    }

    public final void openEisUpgrade() {
        if (isActive()) {
            Bundle args = new Bundle();
            args.putString("PURCHASE_DESTINATION", "Deep link");
            PageNavigator.openPageWithArgs(PremiumUpgradeFragment.class, args);
        }
    }

    public final void openUpgrade() {
        if (isActive()) {
            PurchaseChannel channel = obtain(SubscriptionViewModel.class).getPurchaseChannel();
            Bundle args = new Bundle();
            args.putString("PURCHASE_DESTINATION", "Deep Link");
            // Channels not listed open no page, though the deep link is still forwarded by
            // handleDeepLink.
            switch (channel){
                case GP_SUBS:
                case GP_OFFER:
                    PageNavigator.openPageWithArgs(UpgradeToPremiumWithEisFragment.class,args);
                    break;
                case GP_TRIAL_SUBS:
                    PageNavigator.openPageWithArgs(TrialUpgradePage.class,args);
                    break;
            }
        }
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        // Reports its own class as the step class.
        return PurchaseDeepLinkHandler.class;
    }
}
