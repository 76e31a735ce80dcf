/*
 * Keeps an in-memory list of notification states, matched by their data's id, and tells registered
 * listeners when a state is added or removed. obtainItem returns the state already held for an id,
 * or creates, stores and announces a new one. removeItem dismisses a state but announces it only
 * if the state was really in the list. release empties both lists without telling anyone, and
 * every component lookup goes through LegacyExtensionsKt.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ItemRegistry2 implements KeepAwakeTarget {

    /**
     * obtainItem adds a state only when no held state has the same data id.
     */
    public List<NotificationState> items = new ArrayList<>();
    public List<Listener> listeners = new ArrayList<>();

    @Deprecated
    public static ItemRegistry2 getInstance() {
        return ServiceLocator2.get(ItemRegistry2.class);
    }

    public List<NotificationState> getItems() {
        return items;
    }

    public NotificationState obtainItem(NotificationData notificationData) {
        // For example, two calls with data id 5 return the same object, and only the first call
        // notifies listeners.
        NotificationState item = findItem(notificationData.getId());
        if (item == null) {
            item = new NotificationState(notificationData);
            items.add(item);
            notifyItemAdded(item);
        }

        return item;
    }

    public void removeItem(NotificationState notificationState) {
        // detachItem dismisses the state even when it was not in the list, but listeners hear
        // about it only when it was actually removed.
        if (detachItem(notificationState)) {
            notifyItemRemoved(notificationState);
        }
    }

    @Override
    public void release() {
        listeners.clear();
        items.clear();
    }

    public void removeListener(Listener listener) {
        // A listener that is not registered is ignored.
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public List<NotificationState> addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // Returns the live items list, not a copy, so a new listener can catch up on existing
        // states; adding the same listener twice keeps one entry.
        return ItemRegistry2.this.getItems();
    }

    /**
     * Linear scan that returns the first state whose data id matches, or null if none does.
     */
    public final NotificationState findItem(int id) {
        for (NotificationState item : items) {
            if (item.getData().getId() == id) {
                return item;
            }
        }
        return null;
    }

    public final boolean detachItem(NotificationState notificationState) {
        notificationState.dismiss();
        return items.remove(notificationState);
    }

    public final void notifyItemAdded(NotificationState item) {
        // Listeners must not add or remove listeners inside the callback, because that changes the
        // list while this loop iterates it.
        for (Listener listener : listeners) {
            listener.onItemAdded(item);
        }
    }

    public final void notifyItemRemoved(NotificationState notificationState) {
        for (Listener listener : listeners) {
            listener.onItemRemoved(notificationState);
        }
    }

    public ComponentHolder getComponentScope() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> componentProviderClass) {
        return LegacyExtensionsKt.getComponent(this, componentProviderClass);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T findComponent(Class<T> componentProviderClass) {
        return LegacyExtensionsKt.getComponent(this, componentProviderClass);
    }

    public <T extends ObjectResolver> T getService(Class<T> componentProviderClass) {
        return LegacyExtensionsKt.getComponent(this, componentProviderClass);
    }

    public <T extends ObjectResolver> T getFeature(Class<T> componentProviderClass) {
        return LegacyExtensionsKt.getComponent(this, componentProviderClass);
    }

    public interface Listener {

        void onItemAdded(NotificationState notificationState);

        void onItemRemoved(NotificationState notificationState);
    }
}
