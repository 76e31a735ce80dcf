/*
 * Gives static access to the ItemRegistry2 singleton. Each method fetches the instance again and
 * falls back to an empty list, or does nothing, when it is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHelper {

    public static List<NotificationState> getAllItems() {
        List<NotificationState> items = new ArrayList<>();
        if (getManager() != null) {
            items = getManager().getItems();
        }
        return items;
    }

    public static ItemRegistry2 getManager() {
        return ItemRegistry2.getInstance();
    }

    public static List<NotificationState> getItemsFor(ItemRegistry2.Listener listener) {
        List<NotificationState> items = new ArrayList<>();
        if (getManager() != null) {
            // addListener both registers the listener and returns the current items, so this call
            // subscribes as well as reads.
            items = getManager().addListener(listener);
        }
        return items;
    }

    public static void removeItem(ItemRegistry2.Listener listener) {
        if (getManager() != null) {
            getManager().removeListener(listener);
        }
    }
}
