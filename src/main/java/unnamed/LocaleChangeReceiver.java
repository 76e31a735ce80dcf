/*
 * Turns the system locale-change broadcast into a LOCALE_CHANGED event on the bus; other actions
 * are ignored, and action must be non-null because equals is called on it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.annotation.Nullable;

public class LocaleChangeReceiver implements BroadcastCallback {

    @Override
    public void onReceive(@Nullable BroadcastReceiver receiver, Intent intent, String action) {
        if (action.equals(Intent.ACTION_LOCALE_CHANGED)){
            EventBus.post(EventType.LOCALE_CHANGED);
        }
    }
}
