/*
 * Runs an analytics step only when the remote flags name the Amazon store. Showing its page
 * registers it on the event bus, posts the user-ID request event and navigates to the user-ID
 * step; the annotated handler then completes the step with -1 on success or -5 on failure.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.quanorix.framework.commands.Handler;

public class AmazonUserIdStep extends AnalyticsStep implements LegacyContract {
	@Handler(declaredIn = SecuritySettings.class, key = "${903}")
	private void onAmazonResult(boolean isSuccess) {
		complete(isSuccess ? -1 : -5, null);
	}

	public final void startUserIdStep() {
		EventBus2.post(ActivationEvent.AMAZON_USER_ID_REQUESTED);
		navigate("ID_AMAZON_USER_ID_STEP");
	}

	@Override
	public void handle(int eventCode, @Nullable Object obj) {
		super.handle(eventCode, obj);
		// Unregisters after the base handling, so later bus events no longer reach this step.
		EventBus2.unregister(this);
	}

	@Override
	public boolean isApplicable() {
		return "Amazon".equals(RemoteFeatureFlags.getInstance().storeName);
	}

	@Override
	public void onPageShown() {
		super.onPageShown();
		// Registers before posting, so a quick reply is not missed.
		EventBus2.register(this);
		startUserIdStep();
	}
}
