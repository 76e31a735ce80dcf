/*
 * Turns a NotificationTemplate into an Android Notification by filling a single
 * NotificationCompat.Builder held in the builder field. configureBuilder sets ticker, priority,
 * icon, time, ongoing state, visibility, category, group, color and progress. It then applies
 * title and text, action buttons, the tap intent, the dismiss intent and default sound or
 * vibration. Because the same builder serves every template, steps such as clearing actions and
 * zeroing progress keep one notification's settings out of the next. The two build methods differ
 * only in whether the ticker is kept.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.quanorix.commongui.androidapi.rtf.RtfFormatter;
import com.quanorix.commoncore.core.broadcast.CoreReceiver;
import com.quanorix.notifications.library.enums.NotificationActionID;
import com.quanorix.notifications.library.enums.NotificationSeverity;

import java.util.List;

/**
 * Creates Notification from NotificationTemplate. Creates and configures the appropriate builder.
 */
public class NotificationFactory {

    /**
     * Created on first use by getOrCreateBuilder and kept for the life of this factory; anything a
     * step does not overwrite stays from the previous template.
     */
    public NotificationCompat.Builder builder;

    public Notification buildNotification(NotificationTemplate notificationTemplate) {
        return configureBuilder(notificationTemplate).build();
    }

    /**
     * With force false the ticker is set to null after configuration, so the notification is built
     * without ticker text; the next configureBuilder sets it again.
     */
    public Notification buildNotificationMaybeSilent(NotificationTemplate notificationTemplate, boolean force) {
        Notification newNotification;
        if (force) {
            newNotification = buildNotification(notificationTemplate);
        } else {
            NotificationCompat.Builder builder = configureBuilder(notificationTemplate);
            builder.setTicker(null);
            newNotification = builder.build();
        }
        return newNotification;
    }

    /**
     * Each setDefaults call replaces the previous defaults value rather than adding to it.
     */
    public final void applyFlags(NotificationCompat.Builder builder, NotificationTemplate notification) {
        if (notification.useDefaultSound()) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        if (notification.useDefaultVibration()) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }
    }

    public final void addActionButtons(NotificationCompat.Builder builder, NotificationTemplate notification) {

        // Clears buttons added for an earlier template on the reused builder; without this they
        // would pile up.
        builder.mActions.clear();

        List<NotificationAction> actions = notification.getActions();

        if (actions != null) {
            // PendingIntent matching ignores extras, so these button intents, which share
            // component and action, are told apart by this per-button request code starting at 0.
            int actionRequestCode = 0;
            for (NotificationAction action : actions) {
                Intent actionIntent = new Intent(ServiceLocator.getAppContext(), CoreReceiver.class);
                actionIntent.setAction("com.quanorix.ems2.action.NOTIFICATION_BUTTON_ACTION");
                actionIntent.putExtra("com.quanorix.core.NOTIFICATION_ACTION", action.getActionId());
                actionIntent.putExtra("NOTIFICATION_ID", notification.getId());
                actionIntent.putExtra("NOTIFICATION_TYPE", notification.getType());
                PendingIntent actionPendingIntent = PendingIntent.getBroadcast(ServiceLocator.getAppContext(),
                        actionRequestCode, actionIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                // The first argument is the button icon and the second its label, here taken from
                // the action's getRequestCode and from the string resource named by
                // getNotificationId.
                builder.addAction(action.getRequestCode(),
                        ResourceUtils.getString(action.getNotificationId()),
                        actionPendingIntent);
                actionRequestCode++;
            }
        }
    }

    public final void addContentIntent(NotificationCompat.Builder builder, NotificationTemplate notification) {
        // Creates an intent for the default activity
        final Intent resultIntent = new Intent(ServiceLocator.getAppContext(), IntentLauncher.getDefaultActivity());
        resultIntent.putExtra("NOTIFICATION_ID", notification.getId());
        resultIntent.setAction("com.quanorix.ems2.action.NOTIFICATION_CLICK");
        resultIntent.putExtra("com.quanorix.core.NOTIFICATION_ACTION", NotificationActionID.CLICK);
        resultIntent.putExtra("NOTIFICATION_TYPE", notification.getType());

        // Using the notification ID as the request code gives each ID its own tap intent;
        // FLAG_UPDATE_CURRENT refreshes the extras when the same ID is posted again.
        PendingIntent resultPi = PendingIntent.getActivity(
                ServiceLocator.getAppContext(),
                notification.getId(),
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Sets content pending intent
        builder.setContentIntent(resultPi);
    }

    public final void addDeleteIntent(NotificationCompat.Builder builder, NotificationTemplate notification) {
        if (!notification.isPersistent()) {
            // Only non-persistent notifications get a delete intent
            Intent deleteIntent = new Intent(ServiceLocator.getAppContext(), CoreReceiver.class);
            deleteIntent.setAction("com.quanorix.ems2.action.NOTIFICATION_DELETE");
            deleteIntent.putExtra("NOTIFICATION_ID", notification.getId());
            deleteIntent.putExtra("com.quanorix.core.NOTIFICATION_ACTION", NotificationActionID.HIDE);
            deleteIntent.putExtra("NOTIFICATION_TYPE", notification.getType());

            PendingIntent deletePI = PendingIntent.getBroadcast(
                    ServiceLocator.getAppContext(),
                    notification.getId(),
                    deleteIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setDeleteIntent(deletePI);
        }
    }

    public final void applyTitleAndText(NotificationCompat.Builder builder, NotificationTemplate notification) {
        // On API 24 and later, if the title matches either plain-title string, the template's text
        // becomes the title and this branch sets no content text or big-text style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && (ResourceUtils.getString(ResourceIds5.plainTitle).contentEquals(notification.getTitle())
                || ResourceUtils.getString(ResourceIds5.plainTitleAlternate).contentEquals(notification.getTitle()))) {
            // On Android N and later these titles are used without RTF formatting
            builder.setContentTitle(notification.getText());

        } else {
            // Title and short text go through RtfFormatter, while the expanded big text shows the
            // raw template text.
            builder.setContentTitle(RtfFormatter.buildSpannableAllTags(notification.getTitle()))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getText()))
                    .setContentText(RtfFormatter.buildSpannableAllTags(notification.getText()));
        }
    }

    /**
     * The channel ID only matters on the first call; later calls return the existing builder and
     * ignore the argument.
     */
    public final NotificationCompat.Builder getOrCreateBuilder(String channelId) {
        if (builder == null) {
            builder = new NotificationCompat.Builder(ServiceLocator.getAppContext(), channelId);
        }
        return builder;
    }

    public NotificationCompat.Builder configureBuilder(NotificationTemplate notification) {
        NotificationCompat.Builder builder = getOrCreateBuilder(notification.getChannelId());

        builder.setTicker(RtfFormatter.buildSpannableAllTags(notification.getTicker()))
                .setPriority(notification.getPriority())
                .setSmallIcon(notification.getSmallIcon())
                .setWhen(notification.getWhen())
                .setOngoing(notification.isPersistent())
                .setVisibility(notification.getVisibility())
                .setCategory(notification.getCategory())
                .setGroup(notification.getGroup());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A color resource of 0 or below falls back to ColorIds.notificationAccent.
            int colorRes = (notification.getColorRes() > 0) ? notification.getColorRes() : ColorIds.notificationAccent;
            builder.setColor(ResourceUtils.getColor(colorRes));
        }


        if (notification instanceof ProgressNotificationTemplate) {
            ProgressNotificationTemplate progressNotification = (ProgressNotificationTemplate) notification;

            // Shows a determinate bar from progress and max; alerting only once keeps each
            // progress update from sounding again.
            builder.setProgress(progressNotification.getProgressMax(),
                    progressNotification.getProgress(),
                    false);
            builder.setOnlyAlertOnce(true);
        } else {
            // A max and progress of zero remove any progress bar left on the shared builder by an
            // earlier template.
            builder.setProgress(0, 0, false);
        }

        // Informational notifications that carry the default ID also alert only once.
        if (notification.getId() == Defaults.DEFAULT_VALUE
                && notification.getSeverity() == NotificationSeverity.INFORMATION) {
            builder.setOnlyAlertOnce(true);
        }


        applyTitleAndText(builder, notification);

        addActionButtons(builder, notification);

        addContentIntent(builder, notification);

        addDeleteIntent(builder, notification);

        applyFlags(builder, notification);

        return builder;
    }
}
