/*
 * Keeps cached notification handle records, each holding a notification id, a timestamp and an
 * action map, in a CacheStore list keyed by one config setting. Hiding a notification stores a new
 * record built from its state. Closing or dismissing it looks up the record by id and passes that
 * record to the store's replaceItem. getActionMap returns the stored actions only while the record
 * is less than a day old; an older record goes to replaceItem and an empty map is returned. The
 * store is resolved through the component manager on every access.
 */
package unnamed;

import android.content.Context;

import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class NotificationHandleManager implements LegacyContract2, unnamed.ComponentHolder2 {
    /**
     * Setting key that names the handle list inside the store; its default value is null.
     */
    public final ConfigSetting<NotificationRecord> cache;

    public NotificationHandleManager() {
        cache = new ConfigSetting<>("NOTIFICATION_HANDLE_DATA_CACHE", NotificationRecord.class, null);
    }

    /**
     * Returns a new empty map when the id has no record or the record is stale.
     */
    public HashMap<String, NotificationActionID> getActionMap(int notificationId) {
        HashMap<String, NotificationActionID> actions = new HashMap<>();

        NotificationRecord notificationData = findHandleById(notificationId);

        if (notificationData != null) {
            // Example: a record stamped 25 hours ago differs by 90,000,000 ms, which is not below
            // 86,400,000, so it goes to replaceItem and the empty map is returned.
            if (isFresh(notificationData.getTimestamp())) {
                actions = notificationData.getActionMap();
            } else {
                saveHandle(notificationData);
            }
        }
        return actions;
    }

    // Handle data stays valid for one day
    public final boolean isFresh(long timestamp) {
        return System.currentTimeMillis() - timestamp < 86400000L;
    }

    public void onNotificationDismissed(NotificationState state) {
        clearForNotification(state);
    }

    public void handleAction(NotificationState state, NotificationActionID actionID) {
        // Any action other than HIDE or CLOSE is ignored.
        if (actionID == NotificationActionID.HIDE) {
            storeHandle(state);
        } else if (actionID == NotificationActionID.CLOSE) {
            clearForNotification(state);
        }
    }

    public final void storeHandle(NotificationState state) {
        CacheStore handleStore = getHandleStore();
        NotificationRecord handle = new NotificationRecord(state);
        handleStore.addItem(cache, handle);
    }

    /**
     * If no record matches the id, findHandleById returns null and saveHandle does nothing.
     */
    public final void clearForNotification(NotificationState notificationHandle) {
        NotificationRecord notificationData = findHandleById(notificationHandle.getData().getId());
        saveHandle(notificationData);
    }

    public ComponentHolder getComponentManager() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T getComponentOf(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getComponentForActivity(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T getComponentForFragment(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    public <T extends ObjectResolver> T getComponentForService(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }

    public final void saveHandle(NotificationRecord notificationData) {
        if (notificationData != null) {
            getHandleStore().replaceItem(cache, notificationData);
        }
    }
    
    /**
     * Linear scan that returns the first record with a matching id, or null; when ids repeat, the
     * later records are never reached.
     */
    public final NotificationRecord findHandleById(int notificationId) {
        Iterator<NotificationRecord> iterator = getAllHandles().iterator();
        while (iterator.hasNext()) {
            NotificationRecord notificationData = iterator.next();
            if (notificationData.getNotificationId() == notificationId) {
                return notificationData;
            }
        }
        return null;
    }

    public final List<NotificationRecord> getAllHandles() {
        return getHandleStore().getItems(cache);
    }
    
    public final CacheStore getHandleStore() {
        return getComponentManager().getProvidedViewModel(CacheStore.class);
    }
}
