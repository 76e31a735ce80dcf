package unnamed;

import android.os.Bundle;

import com.quanorix.notifications.library.enums.NotificationSeverity;

/**
 * Notification identity and status kept in a Bundle so they can be passed wherever a Bundle is
 * accepted.
 */
public class NotificationData {
  private static final String BUNDLE_KEY_ID = "ID";
  private static final String BUNDLE_KEY_TYPE = "TYPE";
  private static final String BUNDLE_KEY_STATUS = "STATUS";

  public Bundle bundle = new Bundle();

  public NotificationData(String type, int id) {
    bundle.putString(BUNDLE_KEY_TYPE, type);
    bundle.putInt(BUNDLE_KEY_ID, id);
  }

  /**
   * Returns the notification's type.
   *
   * @return notification's type
   */
  public final String getType() {
    return bundle.getString(BUNDLE_KEY_TYPE);
  }

  /**
   * Returns unique ID for notification.
   *
   * @return notification's ID
   */
  public final int getId() {
    return bundle.getInt(BUNDLE_KEY_ID);
  }

  /**
   * Returns notification's status.
   *
   * @return notification's status
   */
  public final NotificationSeverity getStatus() {
    // Returns null until setStatus has been called, because the status key is not written by the
    // constructor.
    return (NotificationSeverity) bundle.getSerializable(BUNDLE_KEY_STATUS);
  }

  /**
   * Sets notification's status.
   *
   * @param status notification's status
   */
  public void setStatus(NotificationSeverity status) {
    bundle.putSerializable(BUNDLE_KEY_STATUS, status);
  }

  /**
   * Merges the given extras into the notification's arguments.
   *
   * @param extras extras to be merged to notification's arguments.
   */
  public final void mergeExtras(Bundle extras) {
    // Extras use the same Bundle, so an extra under "ID", "TYPE" or "STATUS" replaces the built-in
    // value.
    bundle.putAll(extras);
  }

  /**
   * Returns notification's custom arguments.
   */
  public final Bundle getBundle() {
    // Returns the live Bundle, not a copy; changes made to it change this notification.
    return bundle;
  }

}
