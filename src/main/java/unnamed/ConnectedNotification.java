/*
 * Supplies text and actions for a "connected" notification. The title depends on whether the
 * notification extras carry a non-blank PREMIUM_LICENSE value. The CLOSE action is answered with a
 * DefaultAction, and every other action goes to the base class.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class ConnectedNotification extends NotificationDetails
{
    public ConnectedNotification()
    {

    }

    @Override
    public BaseScopedTask getActionFor(NotificationActionID id)
    {
        BaseScopedTask task;

        // Only CLOSE is handled here; every other id falls through to the parent's mapping.
        if (id == NotificationActionID.CLOSE)
        {
            task = new DefaultAction();
        }
        else
        {
            task = super.getActionFor(id);
        }

        return task;
    }

    @Override
    public CharSequence getTitle()
    {
        CharSequence title;
        // A null, empty or whitespace-only license gives the free text; any other value is
        // inserted into the premium text.
        if(StringUtils.isBlank(getPremiumLicense()))
        {
            title = ResourceUtils.getString(R.string.myeset_notification_connected_detail_free);
        }
        else
        {
            title = ResourceUtils.getFormattedString(R.string.myeset_notification_connected_detail_premium, getPremiumLicense());
        }
        return title;
    }

    @Override
    public CharSequence getSummary()
    {
        return ResourceUtils.getString(R.string.myeset_notification_connected_title);
    }

    /**
     * Reads the license from the notification extras and may return null when the key is absent.
     */
    public final String getPremiumLicense()
    {
        final Bundle bundle = getExtras();

        return bundle.getString("PREMIUM_LICENSE");
    }

}
