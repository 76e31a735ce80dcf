/*
 * Callback for a received broadcast intent, with a receiver that may be null and an extra string.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.annotation.Nullable;

public interface BroadcastCallback {
   void onReceive(@Nullable BroadcastReceiver receiver, Intent intent, String extra);
}
