/*
 * Keeps a notification's id, state, timestamp and map of action names to action ids, and converts
 * them to and from ServerEntry key-value data. addCallback writes the action pairs plus the
 * NOTIFICATION_ID and TIMESTAMP keys into a new entry and hands it to the callback. removeCallback
 * reads items back, treating those two keys as reserved and every other key as an action name.
 */
package unnamed;

import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.HashMap;
import java.util.Map;

public final class NotificationRecord implements ReadyState {
    public int notificationId = 0;
    public int state;
    public HashMap<String, NotificationActionID> actionMap = new HashMap<>();
    public long timestamp = 0;

    /**
     * Takes the action map returned by the state and the id from its data. The timestamp stays 0
     * until addCallback runs.
     */
    public NotificationRecord(NotificationState notificationState) {
        this.actionMap = notificationState.getActions();
        this.notificationId = notificationState.getData().getId();
    }

    /**
     * Leaves the defaults: an empty action map, id 0, state 0 and timestamp 0.
     */
    public NotificationRecord() {

    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getState() {
        return state;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getNotificationId() {
        return notificationId;
    }

    @Override
    public void addCallback(ResultCallback11 resultCallback) {

        ServerEntry mEntry = new ServerEntry();

        for (Map.Entry<String, NotificationActionID> entry : actionMap.entrySet()) {
            mEntry.put(entry.getKey(), entry.getValue());
        }

        mEntry.putInt("NOTIFICATION_ID", notificationId);

        // The field is stamped only on the first call, while it is still 0.
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis();
        }
        mEntry.putLong("TIMESTAMP", System.currentTimeMillis());

        resultCallback.onResult(mEntry);
    }

    public HashMap<String, NotificationActionID> getActionMap() {
        return actionMap;
    }

    @Override
    public void removeCallback(ThreatReader data) {

        // Every value is expected as a string.
        for (ServerEntry.Item entry : data.getData().getItems()) {
            switch (entry.getKey()) {
                case "NOTIFICATION_ID":
                    notificationId = Integer.valueOf((String) entry.getValue());
                    break;
                case "TIMESTAMP":
                    timestamp = Long.valueOf((String) entry.getValue());
                    break;
                default:
                    // Any other key is an action. Its value is an index into
                    // NotificationActionID.values(), so "2" maps to the third constant, and an
                    // index outside that range throws.
                    actionMap.put(entry.getKey(), NotificationActionID.values()[Integer.valueOf((String) entry.getValue())]);
                    break;
            }
        }
    }
}
