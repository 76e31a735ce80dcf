/*
 * Supplies default content and behaviour for a notification, for subclasses to override. Several
 * getters only forward to another: getText to getContentText, getTicker to getTickerText, getWhen
 * to getTimestamp and isPersistent to isSticky. Both default sound and default vibration follow
 * the inverse of isSilent. Overriding the source method therefore changes its paired getter too.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.quanorix.ems2.megafon.R;

import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.List;

public abstract class NotificationTemplate extends BaseNotification2 {


    /**
     * Only SECURITY_RISK and ATTENTION map to a colour resource; any other severity returns -1
     * instead of a resource id.
     */
    public int getColorRes() {
        switch (getSeverity()) {
            case SECURITY_RISK:
                return ColorResources.securityRisk;
            case ATTENTION:
                return ColorResources.attention;
            default:
                return -1;
        }
    }

    public int getTitleResId() {
        return StringResources.defaultNotificationTitle;
    }

    public CharSequence getTitle() {
        return "";
    }

    public CharSequence getSubtitle() {
        return null;
    }

    public CharSequence getContentText() {
        return "";
    }

    public Bitmap getLargeIcon() {
        return null;
    }

    public long getTimestamp() {
        return 0;
    }

    public final boolean isSuppressOnClick() {
        return getExtras().getBoolean("SUPPRESS_ON_CLICK");
    }

    /**
     * The flag is inverted: the notification counts as closable only when the IS_CLOSABLE_BY_USER
     * extra is true.
     */
    public final boolean isNotClosableByUser() {
        return !getExtras().getBoolean("IS_CLOSABLE_BY_USER");
    }

    public boolean isSilent() {
        return false;
    }

    public boolean isSticky() {
        return false;
    }

    public boolean isCancelable() {
        return false;
    }

    /**
     * Every subclass that keeps both this tag and the id of 0 returns the same tag and id pair.
     */
    public String getTag() {
        return "recommendation";
    }

    public int getNotificationId() {
        return 0;
    }

    public String getChannelId() {
        return "DEFAULT_CHANNEL_ID";
    }

    /**
     * Only the CLICK action gets a task, which emits the default click event when executed. Every
     * other action id gets null.
     */
    public BaseScopedTask getClickAction(NotificationActionID actionID) {
        if (actionID == NotificationActionID.CLICK) {
            return new BaseScopedTask() {
                @Override
                public void execute() {
                    EventBus2.emit(EventType.defaultNotificationClickActionPerformedEvent);
                }
            };
        }

        return null;
    }

    /**
     * Each call returns a fresh empty list, so callers may add to it without affecting other
     * calls.
     */
    public List<NotificationAction> getActions() {
        return new ArrayList<>();
    }

    public CharSequence getText() {
        return getContentText();
    }

    public CharSequence getTickerText() {
        return null;
    }

    public CharSequence getTicker() {
        return getTickerText();
    }

    public String getCategory() {
        return null;
    }

    public String getGroup() {
        return null;
    }

    public int getPriority() {
        return NotificationCompat.PRIORITY_DEFAULT;
    }

    public int getSmallIcon() {
        return R.drawable.notification_icon_default;
    }

    public int getVisibility() {
        return NotificationCompat.VISIBILITY_PRIVATE;
    }

    public long getWhen() {
        return getTimestamp();
    }

    public boolean isPersistent() {
        return isSticky();
    }

    public boolean useDefaultSound() {
        return !isSilent();
    }

    public boolean useDefaultVibration() {
        return !isSilent();
    }


}
