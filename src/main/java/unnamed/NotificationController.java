package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Pair;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.quanorix.notifications.library.enums.NotificationActionID;

import com.quanorix.commoncore.core.StartupGate;
import com.quanorix.commoncore.core.broadcast.CoreReceiver;
import com.quanorix.commongui.androidapi.rtf.RtfFormatter;
import com.quanorix.commongui.gui.common.controllers.GuiModuleNavigationPath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Controller for notifications.
 * <p>
 * This class is the central point to manage the shown notifications, which store is served by various {@link NotificationModel}
 * that represent a single notification.
 * To modify stored models, use  {@link #addNotification(int, NotificationModel, NotificationId)}
 * to insert a new model, {@link #cancelNotification(int, NotificationId)} to remove by a key or
 * {@link #dismissNotification(NotificationId, NotificationActionID)} to dismiss a notification.
 */
public class NotificationController extends BaseService implements KeepAwakeTarget {

    /**
     * Timeout after the controller creation within which a refreshed notification is shown as an update.
     */
    public static long RESEND_TIMEOUT = 5000L;

    public NotificationSelector selector;

    public boolean enabled = true;
    public NotificationQueueRegistry notificationStore = new NotificationQueueRegistry();
    public NotificationListener listener;
    public long startTime;

    public NotificationController() {
        if (FileUtils2.isSdkAtLeast(26)) {
            createNotificationChannels();
        }

        startTime = System.currentTimeMillis();
    }

    public static NotificationController getInstance() {
        return Scheduler.get(NotificationController.class);
    }


    /**
     * Updates the shown notification of given id.
     *
     * @param notificationId id of shown notification
     * @param startupStatus  info about startup of protection
     */
    private void refreshNotification(int notificationId, Boolean startupStatus) throws Throwable {

        // The difference is creation time minus now, so it is zero or negative once the controller
        // exists and always below the timeout; any true startup status therefore yields an update
        // rather than a new notification.
        updateNotification(notificationId, startupStatus
                && (startTime - System.currentTimeMillis() < RESEND_TIMEOUT), false);
    }

    /**
     * Requests refresh of the notification once the startup readiness is reported.
     *
     * @param notificationId id of already shown notification
     */
    private void requestRefresh(int notificationId) {
        // Refresh waits for startup readiness; the reported status decides whether the
        // notification is treated as an update.
        getService(StartupGate.class).getReadiness().onReady((startupStatus) -> {
            refreshNotification(notificationId, startupStatus);
        });
    }

    /**
     * Clears the {@link NotificationModel} stored under given key.
     * If the store has changed, the notification gets updated.
     *
     * @param notificationId    ID of notification to cancel
     * @param notificationKey   {@link NotificationId} of the notification to cancel
     * @return true if store has changed.
     */
    public boolean cancelNotification(int notificationId, NotificationId notificationKey) {
        // Wraps the single key so removal, release and the one update go through the same path as
        // batch cancellation.
        List<NotificationId> keysToRemove = new ArrayList<>();
        keysToRemove.add(notificationKey);
        return cancelNotifications(notificationId, keysToRemove);
    }

    /**
     * Clears list of {@link NotificationModel}s in store.
     * @param notificationId    ID of notification to cancel
     * @param notificationKeys  list  of notification keys to remove
     * @return true if store has changed.
     */
    public boolean cancelNotifications(int notificationId, List<NotificationId> notificationKeys) {
        boolean storeChanged = false;
        for (NotificationId notificationKey : notificationKeys) {
            // Keys without a queued entry are skipped, so duplicates or unknown keys leave the
            // store unchanged.
            NotificationQueueRegistry.QueuedNotification entryToRemove = notificationStore.findQueued(notificationId, notificationKey);
            if (entryToRemove != null) {
                notificationStore.removeQueued(notificationId, entryToRemove);
                // The model is released only after it has left the queue, so a released model is
                // never selected again.
                entryToRemove.getModel().release();
                storeChanged = true;
            }
        }

        // Selection, update and listener notification run once per batch and only when something
        // was removed.
        if (storeChanged) {
            removeNotification(notificationId);
            updateNotification(notificationId, true, false);
            notifyChanged();
        }

        return storeChanged;
    }

    /**
     * Hides possible actions on notification (only supported for 4.1+).
     *
     * @param notification to hide actions from
     * @return Notification with possibly invisible buttons
     */
    @TargetApi(16)
    public final Notification hideActionButtons(Notification notification) {
        // Only the expanded view carries the system action row; without it the notification is
        // returned unchanged.
        if (notification.bigContentView != null) {
            // Hide layout with buttons, also hide the divider line.
            Resources resources = Resources.getSystem();
            int actionsId = resources.getIdentifier("actions", "id", "android");
            int dividerId = resources.getIdentifier("action_divider", "id", "android");
            // getIdentifier returns 0 for a missing name, so the views are touched only when both
            // system ids resolve.
            if (actionsId != 0 && dividerId != 0) {
                notification.bigContentView.removeAllViews(actionsId);
                notification.bigContentView.setViewVisibility(actionsId, View.GONE);
                notification.bigContentView.setViewVisibility(dividerId, View.GONE);
            }
        }

        return notification;
    }

    /**
     * Suppresses or resumes showing of notifications.
     *
     * @param enabled when true, shown notifications are hidden and no notification is shown.
     */
    public void setEnabled(boolean enabled) {
        // The flag is inverted relative to its name: true suppresses notifications, and
        // updateNotification only shows anything while it is false.
        this.enabled = enabled;
        if (enabled) {
            // hide shown notifications
            Collection<NotificationQueueRegistry.ActiveNotification> activeModels = notificationStore.getAllActive();
            for (NotificationQueueRegistry.ActiveNotification notificationModel : activeModels) {
                // Each active notification is cleared by id, which also stops the foreground
                // service for id 1.
                clearNotification(notificationModel.getId());
            }
        } else {
            // update the model which might exist in the store
            Collection<Integer> notificationIds = notificationStore.getQueueIds();
            for (Integer id : notificationIds) {
                // Every queue is re-evaluated as a new notification rather than an update.
                updateNotification(id, false, false);
            }
        }
    }

    /**
     * The refresh runs 400 ms later and then waits for startup readiness, so several adds in quick
     * succession end in refreshes after the queue has settled.
     */
    public void postRefresh(int notificationId) {
        DelayedTaskController.getInstance()
                .postDelayed(() -> requestRefresh(notificationId), 400);
    }

    /**
     * Executes given action and removes the related notifications from the notification store.
     *
     * @param key to remove
     * @param e specifies the action to execute
     */
    public void dismissNotification(NotificationId key, NotificationActionID e) {
        // The action runs before the store is touched, even when no active notification matches
        // the key.
        if (e != null) {
            e.execute();
        }

        NotificationQueueRegistry.ActiveNotification activeNotification = notificationStore.findActiveByKey(key);
        if (activeNotification != null) {
            List<NotificationId> keysToRemove = collectRelated(activeNotification, key);
            // Cancelable entries are dropped here, so only keys of non-cancelable, present entries
            // reach markAndCancel.
            removeUncancelable(activeNotification.getId(), keysToRemove);
            markAndCancel(activeNotification.getId(), keysToRemove);
        }
    }

    public void addNotification(int notificationId, NotificationModel model, NotificationId key) {
        // Wraps the single model so the same replace, block and refresh rules apply as for a
        // batch.
        List<Pair<NotificationModel, NotificationId>> models = new ArrayList<>();
        models.add(new Pair<>(model, key));
        addNotifications(notificationId, models);
    }

    /**
     * Insert notification models to queue. In case a stored notification has same key,
     * it gets replaced.
     *
     * @param notificationId ID of the notification
     * @param models         list of models to add with their keys
     */
    public void addNotifications(int notificationId, List<Pair<NotificationModel, NotificationId>> models) {
        boolean allBlocked = true;
        for (Pair<NotificationModel, NotificationId> entry : models) {
            NotificationId notificationKey = entry.second;
            NotificationModel model = entry.first;
            NotificationQueueRegistry.QueuedNotification existing = notificationStore.findQueued(notificationId, notificationKey);
            // A queued entry with the same key is replaced: removed from the queue and released
            // before the new model is considered.
            if (existing != null) {
                notificationStore.getQueue(notificationId).remove(existing);
                existing.getModel().release();
            }

            ConfigSetting<Long> key = model.getStoreKey();
            boolean blocked = false;
            if (key != null) {
                // A model with a store key is suppressed while the time since its last dismissal
                // is positive and below its expiration. Example: dismissed at 1000, stored
                // timestamp 4000, expiration 5000 gives diff 3000, so the model is not queued.
                long lastTime = ItemStoreUtils.get(key);
                long diff = ServiceLocator2.get(FileUtils2.class).getStoredTimestamp() - lastTime;
                if (diff > 0 && diff < model.getExpirationMillis()) {
                    blocked = true;
                }
            }

            if (!blocked) {
                // add notification to the queue
                notificationStore.enqueue(notificationId, new NotificationQueueRegistry.QueuedNotification(model, null, notificationKey));
                allBlocked = false;
            }
        }

        // When every model is blocked, selection and the hidden callback are skipped, but a
        // refresh is still posted.
        if (!allBlocked) {
            removeNotification(notificationId);

            notifyCleared();
        }
        postRefresh(notificationId);
    }

    /**
     * Shows the notification - configures the builder, builds the notification and then shows it.
     * @param isUpdated - whether this is an update of a notification rather than a new one.
     */
    public void showNotification(NotificationQueueRegistry.ActiveNotification activeNotification, boolean isUpdated) {
        // Nothing is built or stored while notifying is not possible, so the active entry stays as
        // it was.
        if (!isRunning()) {
            return;
        }

        NotificationQueueRegistry.QueuedNotification notification = activeNotification.getEntry();
        try {
            // The builder is rebuilt each time so settings from an earlier show do not carry over.
            notification.rebuildBuilder();
            configureNotification(activeNotification.getId(), notification);
            // Updates clear the builder value that configureNotification set from the card title.
            if (isUpdated) {
                notification.getBuilder().setTicker(null);
            }

            // Build the notification.
            Notification androidNotification = buildNotification(notification);

            // Defaults are ORed in after build and only for new notifications, so refreshes stay
            // silent.
            if (!isUpdated) {
                // set sound and vibration only for a new notification
                if (notification.getModel().isSoundEnabled()) {
                    androidNotification.defaults |= Notification.DEFAULT_SOUND;
                }

                if (notification.getModel().isVibrationEnabled()) {
                    androidNotification.defaults |= Notification.DEFAULT_VIBRATE;
                }
            }

            // Show the notification.
            int id = activeNotification.getId();
            IntentLauncher.showNotification(id, androidNotification);

            notification.getModel().setListener(this);

            // Id 1 also drives the foreground service, but only the first time it becomes active;
            // hasActive is checked before putActive below.
            if (id == 1 && !notificationStore.hasActive(id)) {
                ForegroundServiceController foregroundServiceController = getService(ForegroundServiceController.class);
                foregroundServiceController.showNotification(1, androidNotification);
            }

            // The entry is recorded as active only after a successful show; a failure is logged
            // and leaves the previous active entry in place.
            notificationStore.putActive(id, activeNotification);
        } catch (Exception e) {
            Logger2.logErrorValues(NotificationController.class, "${1104}", "${1105}", activeNotification.getId(), "${1106}", notification.getModel().getClass(), "${1107}", activeNotification.getEntry().getKey().getTypeId(), e);
        }
    }

    /** Notify listeners. */
    public final void notifyCleared() {
        if (listener != null) {
            // notifyCleared reports onHidden to the listener.
            listener.onHidden();
        }
    }

    /** Notify listeners. */
    public final void notifyChanged() {
        if (listener != null) {
            // notifyChanged reports onCleared; onChanged is never called from this class.
            listener.onCleared();
        }
    }

    /**
     * Mark and cancel the notification list except the notifications that are not dismissible.
     *
     * @param id Id of notification container
     * @param keys {@link NotificationId} to cancel
     */
    public final void markAndCancel(int id, List<NotificationId> keys) {
        List<NotificationId> keysToRemove = new ArrayList<>(keys.size());
        for (NotificationId key : keys) {
            NotificationQueueRegistry.QueuedNotification entry = notificationStore.findQueued(id, key);
            // Missing entries and entries without a model are skipped silently.
            if (entry == null || entry.getModel() == null) {
                continue;
            }

            // Only dismissible entries are removed. Their dismissal time is stored so
            // addNotifications can block the same model until it expires.
            if (entry.getModel().isDismissible()) {
                keysToRemove.add(key);
                ConfigSetting storeKey = entry.getModel().getStoreKey();
                if (storeKey != null) {
                    ItemStoreUtils.set(storeKey, ServiceLocator2.get(FileUtils2.class).getStoredTimestamp());
                }
            }
        }
        // Cancels everything collected in one batch, which triggers at most one update.
        cancelNotifications(id, keysToRemove);
    }

    /**
     * Builds notification with {@link NotificationCompat.Builder}.
     * @return built notification, with action buttons hidden if it has none
     */
    public final Notification buildNotification(NotificationQueueRegistry.QueuedNotification notification) {
        Notification androidNotification;

        NotificationCompat.Builder builder = notification.getBuilder();

        // The action list is read after build; an empty list means the system action row is
        // hidden.
        androidNotification = builder.build();

        if (builder.mActions.isEmpty()) {
            androidNotification = hideActionButtons(androidNotification);
        }

        return androidNotification;
    }

    /**
     * Constructs the notification - sets up the notification data, adds buttons and click actions.
     */
    public void configureNotification(int notificationId, NotificationQueueRegistry.QueuedNotification item) {
        NotificationModel model = item.getModel();
        // Get data from model.
        ThreatCardData cardData = model.getChannel();

        // The builder is configured in a fixed order, so later calls below override priority,
        // category and time set here.
        NotificationCompat.Builder builder = item.getBuilder()
            .setSmallIcon(cardData.getTitleResId())
            .setTicker(RtfFormatter.buildSpannableAllTags(cardData.getTitle()))
            .setWhen(0L)
            .setAutoCancel(model.isDismissible())
            .setOngoing(model.isOngoing())
            .setPriority(cardData.getPriority())
            .setCategory(cardData.getType())
            .setGroup(model.getGroupKey());

        // The expanded description, style and summary are used unless on API 24+ the description
        // equals one of the two action labels; in that case only the summary is shown as the
        // content text.
        if ((!FileUtils2.isSdkAtLeast(24)) || !(ResourceUtils.getString(ResourceIds5.SCAN_ACTION_LABEL).equals(cardData.getDescription()) ||
                ResourceUtils.getString(ResourceIds5.OTHER_ACTION_LABEL).equals(cardData.getDescription()))) {
            builder.setContentTitle(RtfFormatter.buildSpannableAllTags(cardData.getDescription()))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(cardData.getSummary()))
                    .setContentText(RtfFormatter.buildSpannableAllTags(cardData.getSummary()));
        } else {
            builder.setContentTitle(cardData.getSummary());
        }

        // on 8.0+ these notifications are put to the service category
        if (FileUtils2.isSdkAtLeast(26) && model.isOngoing()) {
            item.getBuilder().setCategory("service");
            item.getBuilder().setPriority(Notification.PRIORITY_DEFAULT);
        }

        // Accent color from the severity
        if (FileUtils2.isSdkAtLeast(21) && cardData.getSeverityColor() >= 0) {
            int color = ResourceUtils.getColor(cardData.getSeverityColor());
            item.getBuilder().setColor(color);

        }

        boolean isClosable = cardData.isClosable();
        item.getBuilder().setShowWhen(isClosable);
        // Closable notifications show the card timestamp instead of the 0 set above.
        if (isClosable) {
            item.getBuilder().setWhen(cardData.getTimestamp());
        }

        // Set notification icon.
        if (cardData.getIcon() != null) {
            // Size of the large icon.
            int width = ResourceUtils.getDimensionPixelSize(android.R.dimen.notification_large_icon_width);

            // The icon is cropped to a circle at the system large icon width.
            Bitmap circleLargeIcon = BitmapUtils.createCircularBitmap(cardData.getIcon(), width);

            // Set large icon.
            item.getBuilder().setLargeIcon(circleLargeIcon);
        }
        // Set all buttons.
        addActionButtons(notificationId, item, cardData);

        // Set what should happen when user clicks on the notification itself.
        setClickIntent(notificationId, item);

        // A delete intent is attached only to non-cancelable notifications.
        if (!model.isOngoing()) {
            // Set what should happen when user clicks on the notification x.
            setDeleteIntent(notificationId, item);
        }

        // Progress-style value 100 is passed with the card's action id as the current value,
        // determinate.
        if (cardData.hasActionId()) {
            item.getBuilder().setProgress(100, cardData.getActionId(), false);
        }
    }

    /**
     * Adds all buttons and their actions to the notification builder.
     *
     * @param notificationId stable id of notification
     * @param entry queued notification
     * @param cardData data from the model
     */
    public final void addActionButtons(int notificationId, NotificationQueueRegistry.QueuedNotification entry, ThreatCardData cardData) {
        if (cardData.getActionPairs() != null) {
            // Loop through all actions and assign buttons with icons.
            for (Pair actionItem : cardData.getActionPairs()) {
                ThreatCardData.ActionItem actionButton = (ThreatCardData.ActionItem) actionItem.first;
                NotificationActionID actionId = (NotificationActionID) actionItem.second;

                // Create an intent that will execute the action when the button is pressed.
                // Send the actionId as an extra.
                Intent buttonIntent = new Intent(ServiceLocator.getAppContext(), CoreReceiver.class);
                buttonIntent.setAction(actionButton.getLabel());
                buttonIntent.putExtra("com.quanorix.core.NOTIFICATION_ACTION", actionId);
                buttonIntent.putExtra("ANDROID_NOTIFICATION_ID", notificationId);
                buttonIntent.putExtra("NOTIFICATION_ID", entry.getKey().toBundle());

                // Wrap the intent in a PendingIntent so it can be activated when user clicks the button.
                PendingIntent actionPendingIntent = PendingIntent.getBroadcast(ServiceLocator.getAppContext(), notificationId, buttonIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                // Create button in our notification.
                entry.getBuilder().addAction(actionButton.getIconResId(), actionButton.getDestination(), actionPendingIntent);
            }
        }
    }

    /**
     * Removes keys of missing or cancelable notifications from the list.
     *
     * @param keys list to remove from
     */
    public final void removeUncancelable(int id, List<NotificationId> keys) {
        Iterator<NotificationId> iterator = keys.iterator();
        while (iterator.hasNext()) {
            NotificationId key = iterator.next();
            NotificationQueueRegistry.QueuedNotification entry = notificationStore.findQueued(id, key);
            // Entries without a model count as missing and are removed from the list as well.
            if (entry != null && entry.getModel() != null) {
                if (entry.getModel().isOngoing()) {
                    iterator.remove();
                }
            } else {
                iterator.remove();
            }
        }
    }

    /**
     * Hides shown notifications and clears the store.
     */
    @Override
    public void release() {
        super.release();
        // Passing true suppresses and clears all shown notifications before the store is replaced.
        setEnabled(true);
        // A fresh store is created; queued models are not released here.
        notificationStore = new NotificationQueueRegistry();
    }

    /**
     * Sets an action to perform on click of notification itself.
     *
     * @param id of stored notification
     * @param entry {@link NotificationQueueRegistry.QueuedNotification}
     */
    public final void setClickIntent(int id, NotificationQueueRegistry.QueuedNotification entry) {
        // target class - intent will be passed to this class when notification is clicked
        Class targetActivity;

        // What will happen when notification is clicked?
        NotificationModel.LaunchTarget action = entry.getModel().getLaunchTarget();
        // Only the main activity click opens an activity; every other click action is broadcast to
        // the receiver.
        if (action == NotificationModel.LaunchTarget.MAIN_ACTIVITY) {
            targetActivity = IntentLauncher.getDefaultActivity();
        } else {
            // Otherwise just do the action.
            targetActivity = CoreReceiver.class;
        }

        // What will be the content of the intent transferred to the target class.
        Intent intent = new Intent(ServiceLocator.getAppContext(), targetActivity);
        intent.setAction("com.quanorix.ems2.action.NOTIFICATION_CLICKED");
        NotificationActionID actionId = entry.getModel().getClickActionId();
        if (actionId != null) {
            intent.putExtra("com.quanorix.core.NOTIFICATION_ACTION", actionId);
        }

        //copy loader if defined
        GuiModuleNavigationPath detailLoader = entry.getModel().getDetailPath();
        // The detail path is passed only when an activity is opened.
        if (action == NotificationModel.LaunchTarget.MAIN_ACTIVITY && detailLoader != null) {
            intent.putExtra("DETAIL_PAGE_LOADER", entry.getModel().getDetailPath());
        }
        intent.putExtra("NOTIFICATION_ID", entry.getKey().toBundle());
        intent.putExtra("ANDROID_NOTIFICATION_ID", id);

        // When will the intent be activated?
        PendingIntent pendingIntent;
        // Activity intents replace earlier ones, while broadcasts update the extras of the
        // existing pending intent for this id.
        if (action == NotificationModel.LaunchTarget.MAIN_ACTIVITY) {
            pendingIntent = PendingIntent.getActivity(ServiceLocator.getAppContext(), id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(ServiceLocator.getAppContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        entry.getBuilder().setContentIntent(pendingIntent);
    }

    /**
     * Sets an action to perform on click of notification delete button.
     * @param id Id of the notification.
     * @param entry {@link NotificationQueueRegistry.QueuedNotification}
     */
    public final void setDeleteIntent(int id, NotificationQueueRegistry.QueuedNotification entry) {
        // Content of the intent.
        Intent intent = new Intent(ServiceLocator.getAppContext(), CoreReceiver.class);
        intent.setAction("com.quanorix.ems2.action.NOTIFICATION_DELETED");
        NotificationActionID actionId = entry.getModel().getDeleteActionId();
        if (actionId != null) {
            intent.putExtra("com.quanorix.core.NOTIFICATION_ACTION", actionId);
        }
        intent.putExtra("NOTIFICATION_ID", entry.getKey().toBundle());

        PendingIntent pendingIntent = PendingIntent.getBroadcast(ServiceLocator.getAppContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        entry.getBuilder().setDeleteIntent(pendingIntent);
    }

    /**
     * Removes temporary entries of the queue and enqueues the entry chosen by the selector.
     * @param id list id of notification
     */
    public final void removeNotification(int id) {
        // Remove expired items
        removeExpired(id);
        // The selector's choice is enqueued again into the same queue after temporary entries are
        // removed.
        NotificationQueueRegistry.QueuedNotification nextNotification = selectNotification(id);
        if (nextNotification != null) {
            notificationStore.enqueue(id, nextNotification);
        }
    }

    /**
     * Removes keys of missing or non-dismissible notifications from the list.
     * @param keys list to remove from
     */
    public final void removeNonDismissible(int id, List<NotificationId> keys) {
        Iterator<NotificationId> iterator = keys.iterator();
        while (iterator.hasNext()) {
            NotificationId key = iterator.next();
            NotificationQueueRegistry.QueuedNotification entry = notificationStore.findQueued(id, key);
            // Entries without a model count as missing and are removed from the list as well.
            if (entry != null && entry.getModel() != null) {
                if (!(entry.getModel().isDismissible())) {
                    iterator.remove();
                }
            } else {
                iterator.remove();
            }
        }
    }

    /**
     * Asks the selector for an entry of the queue of given notification id.
     *
     * @param notificationId notification id
     * @return selected entry or null if there is no selector
     */
    public final NotificationQueueRegistry.QueuedNotification selectNotification(int notificationId) {
        if (selector != null) {
            // The selector receives the live queue, so changes it makes affect the store.
            return selector.select(notificationId, getNotificationStore().getQueue(notificationId));
        }
        return null;
    }

    public NotificationQueueRegistry getNotificationStore() {
        return notificationStore;
    }

    /**
     * Displays given notification if the same is not being already displayed.
     *
     * @param notificationId stable notification id
     * @param isUpdate whether the notification is shown as an update
     * @param forceRefresh forces update of notification view
     */
    public void updateNotification(int notificationId, boolean isUpdate, boolean forceRefresh) {
        // Shows only while not suppressed; see setEnabled for the inverted flag.
        if (!enabled) {
            NotificationQueueRegistry.ActiveNotification activeNotification = notificationStore.peekNext(notificationId);

            if (activeNotification != null) {
                if (!notificationStore.hasActive(notificationId)) {
                    showNotification(activeNotification, isUpdate);
                } else if (forceRefresh || !activeNotification.getEntry().equals(notificationStore.getActive(notificationId).getEntry())) {
                    replaceIfTagChanged(activeNotification, notificationId);
                    showNotification(activeNotification, isUpdate);
                }
            }

            // if there is no model stored clear the notification
            if (activeNotification == null && notificationStore.hasActive(notificationId)) {
                clearNotification(notificationId);
            }
        }
    }

    public final String getNotificationTag(NotificationQueueRegistry.QueuedNotification entry) {
        return entry.getModel().getTag();
    }

    /**
     * Creates keys list that contains either given key or in case of {@link GroupNotificationModel}
     * keys for all related keys.
     *
     * @param activeNotification activeNotification in question
     * @param key key of the notification
     * @return list of related keys
     */
    public final List<NotificationId> collectRelated(NotificationQueueRegistry.ActiveNotification activeNotification, NotificationId key) {
        List<NotificationId> result = new ArrayList<>();
        // Nothing is collected unless the key belongs to the active entry; a group expands to its
        // children's keys, and the group key itself is not included.
        if (activeNotification != null && activeNotification.getEntry().getKey().equals(key)) {
            NotificationModel model = activeNotification.getEntry().getModel();

            if (model != null) {
                if (model instanceof GroupNotificationModel) {
                    GroupNotificationModel groupModel = (GroupNotificationModel) model;

                    result.addAll(NotificationQueueRegistry.QueuedNotification.keysOf(groupModel.getChildren()));
                } else {
                    result.add(key);
                }
            }
        }

        return result;
    }

    /**
     * Clears the shown notification when its tag differs from the tag of the new notification to show.
     *
     * @param notification new notification to show
     * @param id id
     */
    public final void replaceIfTagChanged(NotificationQueueRegistry.ActiveNotification notification, int id) {
        NotificationQueueRegistry.QueuedNotification toDisplay = notificationStore.getActive(id).getEntry();
        // Tags are compared with equals on the new entry's tag, so a model must not return a null
        // tag.
        if (!getNotificationTag(notification.getEntry()).equals(getNotificationTag(toDisplay))) {
            clearNotification(id);
        }
    }

    /**
     * Removes the active notification of given id from the store and cancels it.
     *
     * @param notificationId    ID of notification to clear
     */
    public final void clearNotification(int notificationId) {
        notificationStore.removeActive(notificationId);

        // Id 1 is the notification tied to the foreground service, which is stopped along with it.
        if (notificationId == 1) {
            ForegroundServiceController foregroundServiceController = getService(ForegroundServiceController.class);
            foregroundServiceController.stopService();
        }

        // Cancel notification.
        IntentLauncher.cancelNotification(notificationId);
    }

    /**
     * Executes the given action and dismisses the stored notification based on given dismiss key if any.
     * The notification is not removed from the store if not dismissible.
     *
     * @param key to remove
     * @param e the action to execute
     * @param notificationId id of the notification by android
     */
    public void dismissAndUpdate(NotificationId key, NotificationActionID e, int notificationId) {
        if (e != null) {
            e.execute();
        }

        NotificationQueueRegistry.ActiveNotification activeNotification = notificationStore.findActiveByKey(key);
        // When the key does not match the active entry, the Android notification is cleared
        // directly by id without changing the store.
        if (activeNotification != null && activeNotification.getEntry().getKey().equals(key)) {
            List<NotificationId> keysToRemove = collectRelated(activeNotification, key);
            removeNonDismissible(activeNotification.getId(), keysToRemove);
            markAndCancel(activeNotification.getId(), keysToRemove);
        } else {
            clearNotification(notificationId);
        }
        IntentLauncher.reset();
    }

    /**
     * Executes the given action, then dismisses the stored notification based on given dismiss key if any.
     * The notification is not removed from the store if not dismissible.
     *
     * @param key to remove
     * @param e the action to execute
     * @param notificationId id of the notification by android
     */
    public void dismissWithCallback(NotificationId key, NotificationActionID e, int notificationId) {
        if (e != null) {
            e.execute();
        }

        // The action has already run, so null prevents dismissAndUpdate from executing it again.
        dismissAndUpdate(key, null, notificationId);
    }

    /**
     * Create notification channels for notifications on recent android systems.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public final void createNotificationChannels() {
        NotificationManager notificationManager =
                (NotificationManager) ServiceLocator.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Both channels use low importance; the permanent channel also shows no badge.
        if (notificationManager != null) {
            NotificationChannel defaultChannel =
                new NotificationChannel("DEFAULT_CHANNEL_ID",
                    ResourceUtils.getString(ResourceIds5.DEFAULT_CHANNEL_NAME),
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(defaultChannel);

            NotificationChannel permanentChannel =
                new NotificationChannel("PERMANENT_CHANNEL_ID",
                        ResourceUtils.getString(ResourceIds5.PERMANENT_CHANNEL_NAME),
                        NotificationManager.IMPORTANCE_LOW);
            permanentChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(permanentChannel);

        }
    }

    /**
     * Removes all notifications marked as temporary at this moment
     * @param id notification ID
     */
    public final void removeExpired(int id) {
        PriorityQueue<NotificationQueueRegistry.QueuedNotification> queue = notificationStore.getQueue(id);

        Iterator<NotificationQueueRegistry.QueuedNotification> iterator = queue.iterator();
        while (iterator.hasNext()) {
            NotificationQueueRegistry.QueuedNotification notification = iterator.next();

            // Entries with type id 0xff are temporary; they are removed and released on every
            // selection.
            if (notification.getKey().getTypeId() == 0xff) {
                iterator.remove();
                notification.getModel().release();
            }
        }
    }

    public interface NotificationSelector {
        NotificationQueueRegistry.QueuedNotification select(int id, PriorityQueue<NotificationQueueRegistry.QueuedNotification> queue);
    }

    public interface NotificationListener {

        void onCleared();

        void onChanged();

        void onHidden();
    }
}
