/*
 * Both public methods send an Intent addressed to CoreService through
 * ContextCompat.startForegroundService. Each returns without sending anything when the injected
 * policy reports it is not enabled. stopService marks its intent with a stop action, while
 * showNotification sets no action and carries the notification and its id as extras instead.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.quanorix.commoncore.core.CoreService;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

/**
 * Sends foreground start and stop requests to the core service when the policy allows it.
 */
public class ForegroundServiceController implements HiltScreenComponent {

	/**
	 * This is the application context, so keeping it in a field does not hold on to any activity.
	 */
	public final Context context;

	public final ChannelFeatureChecker policy;

	@Inject
	public ForegroundServiceController(@NonNull @ApplicationContext Context context,
									   @NonNull ChannelFeatureChecker policy) {
		// Called by Dagger.
		this.context = context;
		this.policy = policy;
	}

	public void stopService() {
		if (!policy.isEnabled()) {
			return;
		}

		final Intent intent = new Intent(context, CoreService.class);

		intent.setAction("STOP_FOREGROUND_ACTION_ID");
		ContextCompat.startForegroundService(context, intent);
	}

	public void showNotification(int id, Notification notification) {
		if (!policy.isEnabled()) {
			return;
		}

		final Intent intent = new Intent(context, CoreService.class);

		intent.putExtra("NOTIFICATION_ID", id);
		// The Notification is Parcelable, so it travels inside the intent next to its id.
		intent.putExtra("NOTIFICATION", notification);
		ContextCompat.startForegroundService(context, intent);
	}
}
