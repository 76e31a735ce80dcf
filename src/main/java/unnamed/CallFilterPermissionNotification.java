/*
 * A notification asking the user to allow notification access for call filtering. It offers one
 * action, DETAIL, labelled "allow". Choosing it runs a task that asks
 * NotificationAccessPageRegistrar to register. Title and summary come from string resources. Each
 * component lookup method hands the call to LegacyExtensionsKt with this object as the holder.
 */
package unnamed;

import android.content.Context;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.Collections;
import java.util.List;

public class CallFilterPermissionNotification extends NotificationDetails implements ComponentHolder2 {
    /**
     * findComponent, lookupComponent, obtainComponent and getComponent all give the same result,
     * because each passes cls to LegacyExtensionsKt.getComponent.
     */
    public <T extends ObjectResolver> T findComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public ComponentHolder getModuleHolder() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T lookupComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T obtainComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    @Override
    public BaseScopedTask getActionFor(NotificationActionID notificationActionID) {
        // The parent's action is fetched for every id, but it is only returned for ids other than
        // DETAIL.
        BaseScopedTask actionFor = super.getActionFor(notificationActionID);
        if (notificationActionID == NotificationActionID.DETAIL) {
            // For DETAIL a new task is built on each call, and it looks up the registrar only when
            // it executes.
            return new BaseScopedTask() {
                @Override
                public void execute() {
                    ((NotificationAccessPageRegistrar) CallFilterPermissionNotification.this.getComponent(NotificationAccessPageRegistrar.class)).register();
                }
            };
        }
        return actionFor;
    }

    @Override
    public List<NotificationActionEntry> getActions() {
        // The single entry pairs DETAIL with its label, so this is the only action that reaches
        // the DETAIL branch of getActionFor.
        return Collections.singletonList(new NotificationActionEntry(NotificationActionID.DETAIL, R.string.common_allow));
    }

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getString(R.string.permission_allow_access_notification_detail);
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getString(R.string.call_filter_permission_notification);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }
}
