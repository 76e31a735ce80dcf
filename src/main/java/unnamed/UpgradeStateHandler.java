/*
 * Works out one overall ProtectionStatus from the license state and EventBus values, then
 * publishes it and its level under UpgradeStatusKeys. handleCommand2 subscribes this handler to a
 * set of state, settings and event keys. It then computes the status once at once, so a value is
 * set before any of those keys change.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class UpgradeStateHandler extends BaseCommandHandler {

	@Override
	public void handleCommand2() {
		EventBus.subscribe(this,
				FeatureKeys.STATE_CHANGED,
				PermissionGroup.ENABLED,
				CheckSettings.ATTENTION_CHECK_ENABLED,
				LinkedStatusKeys.STATE,
				CheckSettings.INFORMATION_CHECK_ENABLED,
				LinkedStatusKeys.STATUS,
				LinkedStatusKeys.STATUS_LEVEL,
				EventType.STARTED,
				EventType.FINISHED,
				EventType.UPDATED,
				FeatureKeys.SETTINGS_CHANGED,
				StatusEvents.CHANGED
		);

		updateUpgradeState();
	}

	@Handler(declaredIn = UpgradeStatusKeys.class, key = "${726}")
	public void updateUpgradeState() {
		// The checks run in priority order: premium required, then turned off, then attention,
		// then information, else NORMAL. For example, ENABLED false with an attention count of 3
		// gives TURNED_OFF.
		ProtectionStatus status = ProtectionStatus.NORMAL;
		if (LicenseInfo3.isPremiumRequired()) {
			status = ProtectionStatus.PREMIUM_REQUIRED;
		} else if (EventBus.get(PermissionGroup.ENABLED) == Boolean.FALSE) {
			status = ProtectionStatus.TURNED_OFF;
		} else if (EventBus.get(CheckSettings.ATTENTION_CHECK_ENABLED) == Boolean.TRUE
				&& (Integer) EventBus.query(OptionDefinitions.intOption).getResult() > 0) {
			status = ProtectionStatus.ATTENTION_REQUIRED;
		} else if (EventBus.get(CheckSettings.INFORMATION_CHECK_ENABLED) == Boolean.TRUE
				&& (Boolean) EventBus.query(InformationKeys.HAS_INFORMATION).getResult()) {
			status = ProtectionStatus.INFORMATION;
		}

		EventBus.set(UpgradeStatusKeys.STATUS, status);
		// The status and its level are published one after the other.
		EventBus.set(UpgradeStatusKeys.STATUS_LEVEL, status.getLevel());
	}
}
