/*
 * Notification for a promo-code reward. Its title and subtitle are plural strings chosen by the
 * EXTRA_MONTHS argument, and its content text is a fixed reward-unlocked string. The user can
 * dismiss it. Only the CLICK action returns a task, which posts the month count on the event bus
 * under ConfigKeys.countKey.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

/**
 * Notification template for the promo code reward.
 */
public class PromoCodeRewardNotification extends NotificationTemplate {
    @Override
    public CharSequence getTitle() {
        int monthPlural = R.plurals.promo_code_month_of_free;

        // getQuantityString picks the plural form from the month count, so for example 1 and 3
        // months can use different wording; the subtitle uses the same count.
        return ResourceUtils.getQuantityString(monthPlural, getMonths());
    }

    public final int getMonths() {
        return getArguments().getInt("EXTRA_MONTHS");
    }

    public static int getMonthsOf(PromoCodeRewardNotification notification) {
        return notification.getMonths();
    }

    @Override
    public BaseScopedTask getClickAction(NotificationActionID actionId) {
        if (actionId == NotificationActionID.CLICK) {
            // The task reads the month count when it executes, not when it is created.
            return new BaseScopedTask() {
                @Override
                public void execute() {
                    EventBus2.wrapInPost(ConfigKeys.countKey,
                            getMonthsOf(PromoCodeRewardNotification.this));
                }
            };
        }
        // Actions other than CLICK get no task.
        return null;
    }

    @Override
    public CharSequence getSubtitle() {
        int descriptionPlural = R.plurals.promo_code_share_code_description_notification;

        return ResourceUtils.getQuantityString(descriptionPlural, getMonths());
    }

    @Override
    public CharSequence getContentText() {
        return ResourceUtils.getString(R.string.promo_code_reward_unlocked);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
