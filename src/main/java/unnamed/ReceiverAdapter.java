/*
 * Adapts a BroadcastStateObserver to the platform BroadcastReceiver type so it can be registered,
 * passing every received context and intent to it unchanged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public final class ReceiverAdapter extends BroadcastReceiver {

    @NonNull
    public final BroadcastStateObserver delegate;

    public ReceiverAdapter(@NonNull BroadcastStateObserver broadcastReceiverPair) {
        delegate = broadcastReceiverPair;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        delegate.onReceive(context, intent);
    }
}
