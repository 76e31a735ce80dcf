package unnamed;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.quanorix.ems.notifications.notificationCenters.dashboardNotificationCenter.gui.NotificationCardView;
import com.quanorix.ems2.megafon.R;

/**
 * Implementation of notification card for dashboard notification center.
 * */
public class NotificationCard extends NotificationCardView {

    public NotificationCard(Context context, NotificationDetails details) {
        super(context, details);
    }

    /**
     * Only the card layout is supplied here; everything else is inherited from
     * NotificationCardView.
     */
    @Override
    @LayoutRes
    public int getNotificationLayout() {
        return R.layout.new_ems_notification_card;
    }
}
