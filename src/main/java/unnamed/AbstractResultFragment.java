/*
 * Relays notification issue changes to the shared NotificationController and announces each one on
 * EventBus2. sendCode and sendResult cancel a notification and post
 * notificationIssueStateChangedEvent with the id paired with false. sendResultWithData and
 * sendDataResult add one with its payload and pair the id with true. The int overloads wrap the
 * number in a NotificationId first.
 */
package unnamed;

import android.util.Pair;

public abstract class AbstractResultFragment extends BaseCommandHandler {


    public NotificationController getController() {
        return NotificationController.getInstance();
    }

    public void sendCode(int code, int notificationId) {
        sendResult(code, new NotificationId(notificationId));
    }

    public void sendResult(int code, NotificationId notificationId) {
        // With no controller instance, neither the change nor the event happens.
        if (getController() != null) {
            getController().cancelNotification(code, notificationId);
            EventBus2.send(EventType.notificationIssueStateChangedEvent, new Pair<>(notificationId, false));
        }
    }

    public void sendResultWithData(int code, BaseNotificationModule data, int notificationId) {
        sendDataResult(code, data, new NotificationId(notificationId));
    }

    public void sendDataResult(int code, BaseNotificationModule data, NotificationId notificationId) {
        if (getController() != null) {
            getController().addNotification(code, data, notificationId);
            EventBus2.send(EventType.notificationIssueStateChangedEvent, new Pair<>(notificationId, true));
        }
    }

    @Override
    public void handleCommand5() {

    }
}
