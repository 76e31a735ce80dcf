package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.List;

public class PromoCodeShareNotification extends NotificationDetails {
    /**
     * Static accessor used by the accept action to read the month count.
     */
    public static int readMonths(PromoCodeShareNotification promoCodeShareNotification) {
        return promoCodeShareNotification.getMonths();
    }

    @Override
    public CharSequence getTitle() {
        // The plural form depends on EXTRA_MONTHS, which reads as 0 when the extra is missing.
        return ResourceUtils.getQuantityString(R.plurals.promo_code_share_code_description_notification, getMonths());
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getString(R.string.promo_code_reward_unlocked);
    }

    @Override
    public BaseScopedTask getActionFor(NotificationActionID notificationActionID) {
        if (notificationActionID == NotificationActionID.ACCEPT) {
            return new BaseScopedTask() {
                @Override
                public void execute() {
                    EventBus2.send(ConfigKeys.integerValue, PromoCodeShareNotification.readMonths(PromoCodeShareNotification.this));
                }
            };
        }
        return null;
    }

    @Override
    public List<NotificationActionEntry> getActions() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new NotificationActionEntry(NotificationActionID.ACCEPT, R.string.promo_code_refer_friend));
        return arrayList;
    }

    public final int getMonths() {
        // Reads from the extras the notification was created with.
        return getExtras().getInt("EXTRA_MONTHS");
    }
}
