/*
 * Contract extending LegacyWizardStep with queries for permission, token, label, config, last
 * update time, pause and enabled state.
 */
package unnamed;

public interface UpdateStatus extends LegacyWizardStep {
	boolean isAllowed(IncomingSms status);

	String getToken();

	String getLabel();

	void applyConfig(NotificationSettings config);

	long getLastUpdateTime();

	boolean isPaused();

	boolean isEnabled6();
}
