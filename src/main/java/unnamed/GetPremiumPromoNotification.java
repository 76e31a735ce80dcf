/*
 * Supplies the texts and click behaviour of a dismissible promo notification. The action text and
 * the content text come from the same string resource, and a click posts an app event that asks
 * for the premium promo dialog.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class GetPremiumPromoNotification extends NotificationTemplate {

   @Override
   public CharSequence getActionText() {
      return ResourceUtils.getString(R.string.promo_code_get_premium_protection_free);
   }

   @Override
   public BaseScopedTask getClickAction(NotificationActionID actionID) {
      // Only the CLICK action gets a task; any other action ID yields null, so no task runs for
      // it.
      return actionID == NotificationActionID.CLICK ? new BaseScopedTask() {
         @Override
         public void execute() {
            AppEvents.post(ConfigKeys.displayPremiumPromoDialog);
         }
      } : null;
   }

   @Override
   public CharSequence getContentText() {
      return ResourceUtils.getString(R.string.promo_code_get_premium_protection_free);
   }

   @Override
   public CharSequence getTitle() {
      return ResourceUtils.getString(R.string.promo_code_notification_header);
   }

   @Override
   public boolean isDismissible() {
      return true;
   }
}
