/*
 * Presents a scan of installed applications based on usage-stats data. showResults stores the view
 * and, if no scanner exists yet, asks the settings repository to start a scan with a lazily built
 * AppLockMonitor. That monitor's callback reaches the view through dispatchCallback. onRefresh
 * cancels and drops the scanner so that the next showResults starts a fresh scan.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

public class ThreatPresenter implements BackupView {
	@NonNull
	public final UsageStatsAccessChecker sessionStore;
	@NonNull
	public final SettingsRepository settingsRepository;
	@NonNull
	public final TimeProvider callbackScheduler;
	public ItemChangeListener view;
	public AppLockMonitor scanner;

	@Inject
	public ThreatPresenter(@NonNull UsageStatsAccessChecker sessionStore,
						   @NonNull SettingsRepository settingsRepository,
						   @NonNull TimeProvider callbackScheduler) {
		this.sessionStore = sessionStore;
		this.settingsRepository = settingsRepository;
		this.callbackScheduler = callbackScheduler;
	}

	@Override
	public void onShown() {
		BackupViewDefaults.onShown(this);
	}

	@Override
	public void showResults(List<String> installedApplications, ItemChangeListener view) {
		this.view = view;
		// If a scan is already running it is not restarted; only the view reference changes, so
		// later callbacks go to the new view.
		if (scanner == null) {
			getSettingsRepository().startScan(getScanner(), installedApplications);
		}
	}

	@Override
	public boolean hasItems() {
		return getSessionStore().hasUsageAccess();
	}

	@Override
	public boolean isEnabled() {
		return getSessionStore().isApiSupported();
	}

	@Override
	public void onRefresh() {
		// Nulling the field matters because showResults tests it to decide whether to start a new
		// scan.
		if (scanner != null) {
			scanner.cancel();
			scanner = null;
		}
	}

	public final AppLockMonitor getScanner() {
		if (scanner == null) {
			scanner = new AppLockMonitor(getSessionStore().getUsageStatsManager(), getCallbackScheduler());
			scanner.setCallback((action, data) -> dispatchCallback(action, data));
		}
		return scanner;
	}

	private void dispatchCallback(int action, Object payload) {
		if (view != null) {
			// Code 0 replaces the whole list, 1 adds, -1 removes and 2 updates an item; unknown
			// codes, and any event that arrives while no view is set, are dropped.
			switch (action) {
				case 0:
					view.onItemsReplaced((List<ItemEvent>) payload);
					break;
				case 1:
					view.onItemAdded((ItemEvent) payload);
					break;
				case -1:
					view.onItemRemoved((ItemEvent) payload);
					break;
				case 2:
					view.onItemUpdated((ItemEvent) payload);
					break;
			}
		}
	}

	@NonNull
	public final SettingsRepository getSettingsRepository() {
		return settingsRepository;
	}

	@NonNull
	public final TimeProvider getCallbackScheduler() {
		return callbackScheduler;
	}

	@NonNull
	public final UsageStatsAccessChecker getSessionStore() {
		return sessionStore;
	}
}
