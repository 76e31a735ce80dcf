/*
 * Turns an incoming activation request into a premium ActivationTask and dispatches it through
 * EventBus. While the task is dispatched, the stored activation source is replaced by the
 * request's string payload, if there is one.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class PremiumActivationHandler extends BooleanCommandHandler {

	@Override
	public boolean check() {
		return true;
	}

	@Handler(declaredIn = PropertyKeys.class, key = "${927}")
	private void handlePremiumStatusChanged(ActivationRequest2 activationRequest) {
		// A null request is only logged; no task is built or dispatched.
		if (activationRequest == null) {
			Logger2.logDebug(PremiumActivationHandler.class, "${935}");
			return;
		}

		// The task takes its scope from getRuntimeScope(), a fresh ActivationRequest and
		// LicenseLevel.PREMIUM. Its type is copied from the incoming request below.
		ActivationTask task = new ActivationTask(getRuntimeScope(), new ActivationRequest(), LicenseLevel.PREMIUM);

		// The payload replaces the stored value only while the activation is dispatched
		String initValue = (String) SettingsStore2.get(ConfigurationKey.ACTIVATION_SOURCE);
		if (activationRequest.getPayload() != null && activationRequest.getPayload() instanceof String) {
			String payload = (String) activationRequest.getPayload();
			// Only a non-blank String payload overrides. Otherwise EventBus.execute sees the
			// stored value unchanged.
			if (!StringUtils.isBlank(payload)) {
				SettingsStore2.set(ConfigurationKey.ACTIVATION_SOURCE, payload);
			}
		}

		task.setEnabled(true);
		task.setType(activationRequest.getType());

		EventBus.execute(ActivationEvent.ACTIVATE, task);

		SettingsStore2.set(ConfigurationKey.ACTIVATION_SOURCE, initValue);
	}

	@Override
	public ModuleType getRuntimeScope() {
		return ActivationType3.debugLicenseRefreshModule;
	}
}
