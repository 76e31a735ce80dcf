/*
 * Turns the SIM_STATE_CHANGED broadcast into a global simStateChangedEvent; other actions, and the
 * receiver and intent arguments, are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.annotation.Nullable;

public class SimStateReceiver implements BroadcastCallback {
    @Override
    public void onReceive(@Nullable BroadcastReceiver broadcastReceiver, Intent intent, String str) {
        if ("android.intent.action.SIM_STATE_CHANGED".equals(str)) {
            GlobalEvents.emit(EventType.simStateChangedEvent);
        }
    }
}
