/*
 * Broadcast callback that posts EventType.timeChangedEvent through EventDispatcher for the
 * android.intent.action.TIME_SET action and ignores every other action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.annotation.Nullable;

public class TimeChangeReceiver implements ChangeReceiverMarker, BroadcastCallback {

    @Override
    public void onReceive(@Nullable BroadcastReceiver broadcastReceiver, Intent intent, String action) {
        if ("android.intent.action.TIME_SET".equals(action)) {
            EventDispatcher.post(EventType.timeChangedEvent);
        }
    }
}
