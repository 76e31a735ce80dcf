/*
 * Static helpers for call handling. One deletes every call log row through the application's
 * ContentResolver. The others inspect a call-state broadcast's extras for
 * TelephonyManager.EXTRA_STATE. The state checks return false for a null bundle or a missing
 * state.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.Bundle;
import android.provider.CallLog;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

public class CallLogUtils {

  /**
   * Delete all data from call log
   */
  public static void clearCallLog() {
    ContentResolver resolver = ServiceLocator.getAppContext().getContentResolver();
    // Null selection and arguments match every row; the platform requires call log write access
    // for this delete.
    resolver.delete(CallLog.Calls.CONTENT_URI, null, null);
  }

  /**
   * A call state change carries the new state in its extras.
   */
  public static boolean isCallStateBundle(@Nullable Bundle extras) {
    return extras != null && extras.containsKey(TelephonyManager.EXTRA_STATE);
  }

  public static boolean isCallStateIdle(@Nullable Bundle extras) {
    if (extras != null) {
      String state = extras.getString(TelephonyManager.EXTRA_STATE);
      if (state != null) {
        // Any state other than idle, such as offhook or ringing, returns false.
        return state.equals(TelephonyManager.EXTRA_STATE_IDLE);
      }
    }
    return false;
  }

  public static boolean isCallStateRinging(@Nullable Bundle extras) {
    if (extras != null) {
      String state = extras.getString(TelephonyManager.EXTRA_STATE);
      if (state != null) {
        return state.equals(TelephonyManager.EXTRA_STATE_RINGING);
      }
    }
    return false;
  }
}
