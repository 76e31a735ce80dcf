/*
 * Reposts the platform's location-providers-changed broadcast on EventBus2 as
 * locationProvidersStateChangedEvent and ignores every other action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.annotation.Nullable;

public class LocationProvidersReceiver implements BroadcastCallback {
    @Override
    public void onReceive(@Nullable BroadcastReceiver receiver, Intent intent, String permission) {
        if (intent.getAction().equals("android.location.PROVIDERS_CHANGED")) {
            EventBus2.post(EventType.locationProvidersStateChangedEvent);
        }
    }
}
