/*
 * Logs each newly seen notification state to analytics once, using a set of states already seen so
 * that repeats are ignored until they are removed. onStart creates that set and replays the
 * current items through the same add path, so the set exists only after onStart has run.
 */
package unnamed;

import java.util.HashSet;

public class ActiveNotificationTracker extends BaseComponent2 implements ItemRegistry2.Listener {

	public NotificationRegistry notificationRegistry = NotificationRegistry.getInstance();
	public HashSet<NotificationState> activeNotifications;

	public ActiveNotificationTracker() {
		super();
	}

	@Override
	public void onStart() {
		super.onStart();
		activeNotifications = new HashSet<>();
		for (NotificationState state : PurchaseHelper.getItemsFor(this)) {
			onNotificationAdded(state);
		}
	}

	@Override
	public void onNotificationAdded(NotificationState state) {
		// Duplicate detection depends on NotificationState equality. A state is marked seen even
		// when no registry entry matches its id, so it is not looked up again until it is removed.
		if (!activeNotifications.contains(state)) {
			StringHolder notification = notificationRegistry.findStatus(state.getData().getId());

			if (notification != null) {
				if (notification instanceof DeviceAuditFeature) {
					notification.update(state.getData());
				}
				NamedValue result = new NamedValue("Active notification",
						notification.getValue());
				getDependency(AnalyticsLogger2.class).log(result);
			}

			activeNotifications.add(state);
		}
	}

	@Override
	public void onNotificationRemoved(NotificationState state) {
		activeNotifications.remove(state);
	}
}
