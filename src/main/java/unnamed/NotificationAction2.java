package unnamed;

import com.quanorix.notifications.library.enums.NotificationActionID;

/**
 * A holder of action id and action code.
 */
public class NotificationAction2 {
    /*
     * Action code of this action.
     */
    public int actionCode;
    /*
     * Id of this action.
     */
    public NotificationActionID actionId;

    /**
     * @param code action code of action
     * @param id   id of action
     */
    public NotificationAction2(int code, NotificationActionID id) {
        // Both values are stored exactly as given; the code is not range-checked and the id is not
        // null-checked, so the getters return whatever was passed or later assigned.
        actionCode = code;
        actionId = id;
    }

    /**
     * @return id of this action
     */
    public NotificationActionID getActionId() {
        return this.actionId;
    }

    /**
     * @return action code of this action
     */
    public int getActionCode() {
        return this.actionCode;
    }
}
