/*
 * Wraps one NotificationData together with the actions taken on it, keyed by action id. setAction
 * records actions only while a NotificationActionListener is set and also hands each one to the
 * NotificationHandleManager resolved from the component scope. For persistable notifications that
 * manager supplies the stored action map, and dismiss reports the notification to it. Listeners
 * registered through addListener are told about each replacement made by updateData. The resolve
 * and find methods delegate component lookup to LegacyExtensionsKt.
 */
package unnamed;

import android.content.Context;

import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NotificationState implements ComponentHolder2 {

    public NotificationData data;
    public HashMap<String, NotificationActionID> actions;
    public NotificationActionListener listener;
    public List<NotificationDataListener> listeners = new LinkedList<>();

    public NotificationState(NotificationData data) {
        this.data = data;
        // Starts empty. For a persistable notification it is replaced by the action map the
        // storage returns for this data's id.
        actions = new HashMap<>();
        if (isPersistable()) {
            actions = getStorage().getActionMap(this.data.getId());
        }
    }

    public ComponentHolder getComponentScope() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T findComponent(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    public void dismiss() {
        getStorage().onNotificationDismissed(this);
    }

    public NotificationData getData() {
        return data;
    }

    /**
     * Resolved from the component scope on every call, not cached.
     */
    public final NotificationHandleManager getStorage() {
        return this.getComponentScope().getProvidedViewModel(NotificationHandleManager.class);
    }

    public HashMap<String, NotificationActionID> getActions() {
        return actions;
    }

    /**
     * True as soon as any recorded action is neither CLOSE nor HIDE, and an empty map gives false.
     * Example: {a: CLOSE, b: any other action} counts as active.
     */
    public boolean hasActiveActions() {
        boolean active = false;
        for (Map.Entry<String, NotificationActionID> entry : actions.entrySet()) {
            if (entry.getValue() != NotificationActionID.CLOSE && entry.getValue() != NotificationActionID.HIDE) {
                active = true;
            }
        }
        return active;
    }

    /**
     * An id is hidden only if it is recorded as HIDE or CLOSE. Ids that were never recorded count
     * as visible.
     */
    public boolean isActionVisible(String actionId) {
        boolean isVisible = true;
        for (Map.Entry<String, NotificationActionID> entry : actions.entrySet()) {
            if (entry.getKey().equals(actionId) && (entry.getValue() == NotificationActionID.HIDE || entry.getValue() == NotificationActionID.CLOSE)) {
                isVisible = false;
            }
        }
        return isVisible;
    }

    public final boolean isPersistable() {
        // An explicit IS_PERSISTABLE flag takes priority. Without it, IS_CLOSABLE_BY_USER decides,
        // and a bundle with neither key gives false.
        if (data.getBundle().containsKey("IS_PERSISTABLE")) {
            return data.getBundle().getBoolean("IS_PERSISTABLE");
        }
        return data.getBundle().getBoolean("IS_CLOSABLE_BY_USER", false);
    }

    public void setAction(String actionId, NotificationActionID action) {
        // With no listener set, the action is dropped: it is neither recorded nor passed to the
        // storage. Otherwise the listener hears it first, and then the map and the manager are
        // updated.
        if (listener != null) {
            listener.onAction(action);
            actions.put(actionId, action);
            getStorage().handleAction(this, action);
        }
    }

    public void setListener(NotificationActionListener listener) {
        this.listener = listener;
    }

    public void addListener(NotificationDataListener listener) {
        // Duplicates are found with equals, so adding the same listener twice still notifies it
        // once per update.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clearListener() {
        listener = null;
    }

    /**
     * Listeners are notified in the order they were added, and each receives the new data.
     */
    public void updateData(NotificationData newData) {
        data = newData;
        for (NotificationDataListener listener : listeners) {
            listener.onDataChanged(data);
        }
    }

    public <T extends ObjectResolver> T resolveComponent(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }

    public <T extends ObjectResolver> T resolveParentComponent(Class<T> c) {
        return LegacyExtensionsKt.getRepository(this, c);
    }

    public <T extends ObjectResolver> T resolveAppComponent(Class<T> c) {
        return LegacyExtensionsKt.getCallComponent(this, c);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }
}
