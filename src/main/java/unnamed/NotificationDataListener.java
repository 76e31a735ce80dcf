package unnamed;

/**
 * Told when the data of a notification state is replaced.
 */
public interface NotificationDataListener {
    void onDataChanged(NotificationData data);
}
