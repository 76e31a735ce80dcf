/*
 * Puts two items into a payment protection menu and maps a selected item's id to a call on the
 * callback.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import com.quanorix.ems2.megafon.R;

/**
 * Banking protection menu helper.
 */
public final class BankingProtectionMenuHelper {
    /**
     * Adds menu items.
     */
    public static void addMenuItems(PaymentProtectionMenu.PaymentMenuCallback callback, Menu menu) {
        // The order values 1 and 2 place the manage-apps entry above the disable entry.
        menu.add(Menu.NONE, R.id.banking_protection_manage_apps, 1, R.string.banking_protection_managed_apps_manage);
        menu.add(Menu.NONE, R.id.feature_disable, 2, R.string.common_disable);
    }

    /**
     * Handles menu item.
     */
    public static boolean handleMenuItem(PaymentProtectionMenu.PaymentMenuCallback callback, MenuItem menuItem) {
        // Returns true after calling the callback for either of the two ids added above, and false
        // for any other item so the host can handle it.
        if (menuItem.getItemId() == R.id.feature_disable) {
            callback.onHelpRequested();
        } else if (menuItem.getItemId() == R.id.banking_protection_manage_apps) {
            callback.onDismiss();
        } else {
            return false;
        }
        return true;
    }
}
