/*
 * Forwards the system shutdown broadcast to the app's event bus as a shutdown event.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Handles system shutdown.
 */
public class ShutdownReceiver implements ReceiverMarker, BroadcastCallback
{
	@Override
	public void onReceive(@Nullable BroadcastReceiver context, Intent intent, String action)
	{
		// Calling equals on the constant makes a null action simply not match.
		if (Intent.ACTION_SHUTDOWN.equals(action))
		{
			EventBus.post(EventType.onShutDownEvent);
		}
	}
}
