package unnamed;

import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NotificationsViewModel extends BaseComponentActivity implements ItemRegistry2.Listener {

    // Observable notifications list, sorted by category
    public MutableLiveValue<List<NotificationDetails>> notificationsData = new MutableLiveValue<>();
    // Mapping of NotificationState into rendered NotificationDetails
    public HashMap<NotificationState, NotificationDetails> notificationsByKey = new HashMap<>();

    /**
     * Each item from PurchaseHelper goes through onItemAdded, so overrides of it run during
     * construction.
     */
    public NotificationsViewModel() {
        registerAll(PurchaseHelper.getItemsFor(this));
    }


    /**
     * @return tag used for NotificationState.setAction() when a notification is displayed
     */
    public String getCenterTag(){
        return "DASHBOARD_NOTIFICATION_CENTER";
    }

    private void onItemAction(NotificationState notificationState, NotificationData data) {
        // Any change of the notification state refreshes its rendered details
        refreshItem(notificationState);

    }

    @Override
    public void onItemAdded(NotificationState notificationState) {
        // The factory picks the details class from the notification data's type.
        NotificationDetails details = getNotificationFactory().createInstance(notificationState.getData().getType());

        // Notification details may be null for an unknown notification type; such notifications are ignored.
        if (details != null) {
            details.update(notificationState.getData());
            // Keyed by the state object itself, so adding the same state again replaces its
            // details.
            notificationsByKey.put(notificationState, details);
            // Register this as a listener for notification data.
            notificationState.addListener(data -> onItemAction(notificationState, data));
            // The whole list is rebuilt and republished on every addition.
            publishSorted();
            // Mark notification as visible
            notificationState.setAction(getCenterTag(), NotificationActionID.DISPLAY);
        }
    }

    public ClassRegistry<NotificationDetails> getNotificationFactory() {
        return getComponent(NotificationFactoryModule.class);
    }

    public final void registerAll(List<NotificationState> subscriptions) {
        for (NotificationState subscription : subscriptions) {
            onItemAdded(subscription);
        }
    }

    /**
     * States never added, or whose type produced no details, are ignored here.
     */
    public final void refreshItem(NotificationState notificationState) {
        NotificationDetails details = notificationsByKey.get(notificationState);
        if (details != null) {
            details.update(notificationState.getData());
            notificationsByKey.put(notificationState, details);
            publishSorted();
        }
    }

    /**
     * Linear scan returning the first state whose data id matches, or null. With duplicate ids,
     * which one wins follows HashMap iteration order.
     */
    public final NotificationState findByIdentifier(int id) {
        for (NotificationState notificationState : notificationsByKey.keySet()) {
            if (notificationState.getData().getId() == id) {
                return notificationState;
            }
        }
        return null;
    }

    /**
     * @param identifier id of notification
     * @param action action performed
     */
    public void onNotificationAction(int identifier, NotificationActionID action) {
        // Expects the id of a registered notification; the looked-up details are used without a
        // null check.
        NotificationState notificationState = findByIdentifier(identifier);
        NotificationDetails details = notificationsByKey.get(notificationState);
        // Run the handler registered for this action, if any
        BaseScopedTask handler = details.getActionFor(action);
        if (handler != null) {
            handler.execute();
        }
        // Notify notification state about actions
        notificationState.setAction("DASHBOARD_NOTIFICATION_CENTER", action);
    }

    public MutableLiveValue<List<NotificationDetails>> getNotifications() {
        return notificationsData;
    }

    @Override
    public void onItemRemoved(NotificationState notificationState) {
        // Republishes only when a state was actually removed.
        if (notificationsByKey.containsKey(notificationState)) {
            notificationsByKey.remove(notificationState);
            publishSorted();
        }
    }

    /**
     * Works on a copy of the map values, so later map changes do not alter a list already posted.
     * Collections.sort is stable, so items of equal category keep HashMap iteration order.
     */
    public final void publishSorted() {
        // Copy values and sort them
        ArrayList<NotificationDetails> items = new ArrayList<>(notificationsByKey.values());
        // Sort notifications by category order
        Collections.sort(items, (first, second) -> NotificationsViewModel.compareByCategory(first, second));
        notificationsData.postValue(items);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Pairs with the registration done in the constructor.
        PurchaseHelper.removeItem(this);
    }

    /**
     * Orders by enum declaration order of the category. A category with ordinal 0 sorts before one
     * with ordinal 2.
     */
    public static int compareByCategory(NotificationDetails first, NotificationDetails second) {
        return Integer.compare(first.getCategory().ordinal(), second.getCategory().ordinal());
    }

}
