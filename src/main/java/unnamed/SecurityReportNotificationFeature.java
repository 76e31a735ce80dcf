/*
 * Controls the security report notification with two settings: showBenefitsNotification enables
 * it, and showBenefitsNotificationAfterRestart marks that it should be recreated by
 * handleCommand2. On the month-change command the notification is created and the restart flag
 * set, if enabled; dismissNotification destroys it and clears the flag. The static methods send
 * dismissed and clicked analytics events tagged with the source.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.framework.commands.Handler;
import com.quanorix.notifications.library.enums.NotificationSeverity;

public class SecurityReportNotificationFeature extends BaseCommandHandler implements LegacyWizardStep {

	/**
	 * Built once per instance: closable by the user, suppressed on click, typed with INFORMATION
	 * severity.
	 */
	public NotificationBuilder notification = new NotificationBuilder("SECURITY_REPORT_NOTIFICATION")
			.setClosableByUser(true)
			.setSuppressOnClick(true)
			.setActionType(NotificationSeverity.INFORMATION);

	@Handler(declaredIn = PermissionGroup.class, key = "MONTH_CHANGED")
	private void onMonthChanged() {
		if (getSecondaryComponent().getItem(SettingsKeys2.showBenefitsNotification)) {
			// The restart flag makes handleCommand2 recreate the notification until
			// dismissNotification clears it.
			getSecondaryComponent().setItem(SettingsKeys2.showBenefitsNotificationAfterRestart, true);
			notification.create();
		}
	}

	@Override
	public Class<? extends LegacyWizardStep> getStepClass() {
		return SecurityReportNotificationFeature.class;
	}

	@Override
	public void handleCommand2() {
		// Base handling runs first; the notification is recreated only while the restart flag is
		// still set.
		super.handleCommand2();
		if (getSecondaryComponent().getItem(SettingsKeys2.showBenefitsNotificationAfterRestart)) {
			notification.create();
		}
	}

	@Handler(declaredIn = ReportCommands.class, key = "${329}")
	public void setMonthlyReportEnabled(boolean enabled) {
		getSecondaryComponent().setItem(SettingsKeys2.showBenefitsNotification, enabled);
	}

	@Handler(declaredIn = ReportCommands.class, key = "${330}")
	public boolean isMonthlyReportEnabled() {
		return getSecondaryComponent().getItem(SettingsKeys2.showBenefitsNotification);
	}

	@Handler(declaredIn = ReportCommands.class, key = "${332}")
	public void dismissNotification() {
		notification.destroy();
		getSecondaryComponent().setItem(SettingsKeys2.showBenefitsNotificationAfterRestart, false);
	}

	@Handler(declaredIn = ConfigKeys.class, key = "${324}")
	private void openPreviousMonthReport() {
		Bundle previousMonthArguments = new Bundle();
		previousMonthArguments.putBoolean("SHOW_PREVIOS_MONTH", true);
		PageNavigator.openPageWithArgs(SecurityReportFragment.class, previousMonthArguments);
	}

	public static void dismissed(String moduleSource) {
		Analytics.newScreenEvent()
				.put("NOTIFICATION_SOURCE", moduleSource)
				.send(AnalyticsEvent.SECURITY_REPORT_NOTIFICATION_DISMISSED);
	}

	public static void clicked(String moduleSource) {
		Analytics.newScreenEvent()
				.put("NOTIFICATION_SOURCE", moduleSource)
				.send(AnalyticsEvent.SECURITY_REPORT_NOTIFICATION_CLICKED);
	}

	public void resetNotificationState() {
		// Clears only the restart flag; the current notification and the enable setting stay
		// unchanged.
		getSecondaryComponent().setItem(SettingsKeys2.showBenefitsNotificationAfterRestart, false);
	}
}
