/*
 * Maps a purchase channel to the fragment class that handles it and instantiates that class with
 * the remote destination stored under the PURCHASE_DESTINATION argument.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Factory for instantiating fragment.
 */

public class PurchaseFragmentFactory {

    @Nullable
    public static Class<? extends BaseDialogFragment> getFragmentClass(PurchaseChannel purchaseChannel) {
        // Stays null for channels without a case, and createFragment then returns null as well.
        Class<? extends BaseDialogFragment> result = null;
        switch (purchaseChannel) {
            case WEB:
                result = UpgradeToPremiumPage.class;
                break;
            case GP_SUBS:
            case GP_OFFER:
                result = UpgradeToPremiumWithEisFragment.class;
                break;
            case GP_EIS_UPGRADE:
                result = PremiumUpgradeFragment.class;
                break;
            case AMAZON:
                result = UpgradeToPremiumFragment.class;
                break;
            case GP_TRIAL_SUBS:
                result = PremiumUpgradePage.class;
                break;
        }
        return result;
    }

    @Nullable
    public static BaseDialogFragment createFragment(PurchaseChannel purchaseChannel, String remoteDestination) {
        BaseDialogFragment fragment = null;
        try {
            // Called inside the try, so a null channel, which fails in the switch, is logged and
            // yields null instead of throwing.
            final Class<? extends BaseDialogFragment> clazz = getFragmentClass(purchaseChannel);
            if (clazz != null) {
                // newInstance needs an accessible no-argument constructor; any failure is logged
                // and null is returned.
                fragment = clazz.newInstance();
                Bundle args = new Bundle();
                args.putString("PURCHASE_DESTINATION", remoteDestination);
                fragment.setArguments(args);
            }
        } catch (Exception e) {
            ActivityLogger.create().withSource(PurchaseFragmentFactory.class).withCause(e).log("${647}");
        }
        return fragment;
    }
}
