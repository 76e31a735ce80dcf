/*
 * Shows the offer notification when the handler's state is READY and cancels it for any other
 * state on each notification state change; isSupported always returns true.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.CountryFilter;
import com.quanorix.commoncore.common.entities.OfferNotificationState;

public class OfferNotificationHandler extends NotificationHandlerBase {
    @Override
    public boolean isSupported() {
        return true;
    }

    public void onNotificationStateChanged(CountryFilter notification) {
        // Handle ready offer
        if (getState() == OfferNotificationState.READY) {
            showNotification(getState());
        } else {
            // No offer notification anymore
            cancelNotification();
        }
    }
}
