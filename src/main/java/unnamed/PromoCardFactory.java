/*
 * Builds promo menu cards for the features found in the given list; each card pairs a feature with
 * an icon, a title, promo text and the renderer or navigation action it opens. Cards always come
 * in a fixed order (banking protection, app lock, anti-theft, anti-phishing, antivirus, call
 * filter) whatever the order of the input.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.List;

public class PromoCardFactory {

    public static List<MenuItemModel> buildPromoCards(List<ProtectionType> availableFeatures) {
        // A new list is built on each call. An empty input gives an empty list, duplicates in the
        // input still give one card per feature, and feature types not checked below are ignored.
        List<MenuItemModel> divisionItems = new ArrayList<>();

        if (availableFeatures.contains(ProtectionType.BANKING_PROTECTION)) {
            divisionItems.add(new MenuItemModel(
                    ProtectionType.BANKING_PROTECTION, R.drawable.ic_banking_protection,
                    R.string.banking_protection_label, R.string.banking_protection_promo_card_description,
                    new DefaultFragmentRenderer()));
        }
        if (availableFeatures.contains(ProtectionType.APPLOCK)) {
            divisionItems.add(new MenuItemModel(
                    ProtectionType.APPLOCK, R.drawable.dashboard_applock,
                    R.string.app_lock_feature, R.string.premium_promo_applock,
                    new ScreenFragmentProvider()));
        }
        if (availableFeatures.contains(ProtectionType.ANTITHEFT)) {
            divisionItems.add(new MenuItemModel(
                    ProtectionType.ANTITHEFT, R.drawable.dashboard_antitheft,
                    R.string.tile_antitheft, R.string.premium_promo_antitheft,
                    new SetupStepProvider()));
        }
        if (availableFeatures.contains(ProtectionType.ANTIPHISHING)) {
            divisionItems.add(new MenuItemModel(
                    ProtectionType.ANTIPHISHING, R.drawable.dashboard_antiphishing_new,
                    R.string.antiphishing_feature, R.string.premium_promo_antiphishing,
                    new FragmentNavigationAction()));
        }
        // The antivirus card promotes scheduled scans, so it uses the scheduled-scan icon and the
        // auto-scan promo text.
        if (availableFeatures.contains(ProtectionType.ANTIVIRUS)) {
            divisionItems.add(new MenuItemModel(
                    ProtectionType.ANTIVIRUS, R.drawable.icon_scheduledscan,
                    R.string.antivirus_scheduled_scan, R.string.premium_promo_auto_scans,
                    new FragmentProvider()));
        }

        // The call filter card is always added last and opens through MainScreenRouter.
        if (availableFeatures.contains(ProtectionType.CALL_FILTER)) {
            divisionItems.add(new MenuItemModel(
                    ProtectionType.CALL_FILTER, R.drawable.menu_callfilter_new,
                    R.string.call_filter, R.string.premium_promo_call_filter,
                    new MainScreenRouter()));
        }

        return divisionItems;
    }
}
