/*
 * Builds a notification telling the user that notification access is not granted. Title and texts
 * come from string resources, and the subtitle and content text are the same string. Whatever the
 * action id, the click action is a task that registers the notification access page. As a
 * ComponentHolder2, the class forwards each scope, context and component lookup to the matching
 * ComponentHolderHelper call, with itself as holder.
 */
package unnamed;

import android.content.Context;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

/**
 * Provider of notification that warns users that NotificationAccess permission is not
 * granted.
 */
public class PermissionNotificationProvider extends NotificationTemplate implements ComponentHolder2 {
	@Override
	public CharSequence getContentText() {
		return ResourceUtils.getText(R.string.permission_allow_access_notification_detail);
	}

	@Override
	public BaseScopedTask getClickAction(NotificationActionID id) {
		return new BaseScopedTask() {
			@Override
			public void execute() {
				// getProvider resolves through ComponentHolderHelper.getCallComponent, so the
				// registrar is looked up when the task runs, not when it is built.
				getProvider(NotificationAccessPageRegistrar.class)
						.register();
			}
		};
	}

	@Override
	public CharSequence getSubtitle() {
		return ResourceUtils.getText(R.string.permission_allow_access_notification_detail);
	}

	@Override
	public CharSequence getTitle() {
		return ResourceUtils.getText(R.string.call_filter_permission_notification);
	}

	@Override
	public ComponentHolder getComponentScope() {
		return ComponentHolderHelper.getEnvironment(this);
	}

	@Override
	public ComponentProvider getComponent(Class componentClass) {
		return ComponentHolderHelper.getSettingsComponent(this, componentClass);
	}

	@Override
	public Context getApplicationContext() {
		return ComponentHolderHelper.getContext(this);
	}

	@Override
	public ComponentProvider getFeature(Class componentClass) {
		return ComponentHolderHelper.getComponent(this, componentClass);
	}

	@Override
	public ComponentProvider getManager(Class componentClass) {
		return ComponentHolderHelper.getRepository(this, componentClass);
	}

	@Override
	public ComponentProvider getProvider(Class componentClass) {
		return ComponentHolderHelper.getCallComponent(this, componentClass);
	}
}
