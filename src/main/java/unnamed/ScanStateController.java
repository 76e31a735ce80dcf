/*
 * Keeps the scan widget's state and the worst threat level seen, updating both as handlers fire
 * for scan start, pause, resume, finish, results, module updates and resets. Most handlers act
 * only from certain current states, and passing null to setState recomputes the state from live
 * queries in refreshState. Module-update results are shown in timed stages by posting delayed
 * state changes. getState recomputes before returning, so readers get a fresh state rather than
 * the stored one.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

import java.util.List;

/**
 * Checks and changes scan's state.
 */
public class ScanStateController extends BaseCommandHandler {

	/**
	 * Possible scan state.
	 */
	public static enum ScanMode {
		/**
		 * Default, scan startup screen
		 */
		DEFAULT,
		/**
		 * Scan startup screen offering a modules update
		 */
		UPDATE,
		/**
		 * Module update is running.
		 */
		UPDATING,
		/**
		 * Module update finished successfully.
		 */
		UPDATED,
		/**
		 * Module update finished with an error.
		 */
		UPDATED_ERROR,
		/**
		 * Scan is running
		 */
		SCANNING,
		/**
		 * Scan is stopped, but not fully finished and can be resumed.
		 */
		PAUSED,
		/**
		 * A scan was finished within the last hour.
		 */
		FINISHED,
		/**
		 * Scan widget is hidden.
		 */
		HIDDEN;
	}

	public ScanMode state = ScanMode.HIDDEN;
	/**
	 * Worst threat level in the current scan: reset to SCAN_OK when a scan starts and only raised
	 * after that.
	 */
	public ScanStatus.ConnectionStateItem scanResult = ScanStatus.ConnectionStateItem.SCAN_OK;
	public DurationSetting updateResult;

	@Handler(declaredIn = ScanActions.class, key = "${525}")
	public void onScanTriggered(final ScanRequest request) {
		// A scan request during UPDATING, UPDATED or UPDATED_ERROR changes neither state nor
		// scanResult, so the update stages are not cut short.
		if (!request.isCancelled() && !ScanMode.UPDATING.equals(state) && !ScanMode.UPDATED.equals(state) && !ScanMode.UPDATED_ERROR.equals(state)) {
			setState(ScanMode.SCANNING);
			scanResult = ScanStatus.ConnectionStateItem.SCAN_OK;
		}
	}

	@Handler(declaredIn = ScanActions.class, key = "${527}")
	public void pauseScan() {
		if (ScanMode.SCANNING.equals(state)) {
			setState(ScanMode.PAUSED);
		}
	}

	@Handler(declaredIn = ScanActions.class, key = "${528}")
	public void resumeScan() {
		if (ScanMode.PAUSED.equals(state)) {
			setState(ScanMode.SCANNING);
		}
	}

	@Handler(declaredIn = ScanActions.class, key = "${526}")
	public void onScanFinished(ScanJob scanJob) {
		// Cancelled jobs change nothing. Otherwise the state is recomputed rather than set, so it
		// may end up FINISHED, DEFAULT, HIDDEN or another state, depending on the live queries.
		if (!scanJob.isCancelled()) {
			boolean completedScan = scanJob.isCompleted();
			if (!completedScan) {
				ItemStoreUtils.set(ScanItemKeys.LAST_SCAN_TIME, System.currentTimeMillis());
			}
			setState(null);
		}
	}

	@Handler(declaredIn = SettingsDefaults.class, key = "${503}")
	public void onScanResultReceived(final ScanResultHolder action) {
		// Results that arrive outside SCANNING, for example while PAUSED, are dropped and not
		// forwarded on the event bus.
		if (ScanMode.SCANNING.equals(state)) {
			updateScanResult(action.getItems());
			EventBus2.post(ScanWidgetEvents.SCAN_RESULT_RECEIVED, action);
		}
	}

	public final void updateScanResult(List<ListEntry> threats) {
		// A null or empty list leaves scanResult unchanged. Otherwise the worst level replaces it
		// only when strictly more severe, so the level never drops within a scan.
		if (threats != null && !threats.isEmpty()) {
			ScanStatus.ConnectionStateItem threatLevel = ThreatHelper.getWorstThreatLevel(threats);
			if (threatLevel.getSeverity() > scanResult.getSeverity()) {
				scanResult = threatLevel;
			}
		}
	}

	@Handler(declaredIn = ScanActions.class, key = "MODULES_UPDATE_STARTED")
	private void onModulesUpdateStarted() {
		setState(ScanMode.UPDATING);

	}

	@Handler(declaredIn = ScanActions.class, key = "MODULES_UPDATE_FINISHED")
	private void onModulesUpdateFinished(DurationSetting result) {

		// A finish event with no update in progress is ignored, and updateResult keeps its
		// previous value.
		if (ScanMode.UPDATING.equals(state)) {
			updateResult = result;

			// Both delayed changes are posted at once. In the first branch the widget shows
			// UPDATED after 1500 and recomputes after 3000. In the other branch it shows
			// UPDATED_ERROR after 1500, then after 4500 switches to UPDATE or recomputes. That
			// choice is made now, when posting, not when the delay ends.
			if (result.isDisabled() || result.isWarning()) {
				setStateDelayed(ScanMode.UPDATED, 1500);
				setStateDelayed(null, 3000);
			} else {
				setStateDelayed(ScanMode.UPDATED_ERROR, 1500);
				setStateDelayed(EventBus2.getBoolean(ScanActions.MODULES_UPDATE_AVAILABLE) ? ScanMode.UPDATE : null, 4500);
			}

		}
	}

	/**
	 * Tells whether the scan found anything worse than {@code SCAN_OK}.
	 */
	@Handler(declaredIn = SettingKeys.class, key = "${136}")
	public boolean hasThreatsFound() {
		return scanResult.getSeverity() > ScanStatus.ConnectionStateItem.SCAN_OK.getSeverity();
	}

	@Handler(declaredIn = SettingsDefaults.class, key = "${504}")
	public void onThreatsListed(List<ListEntry> threats) {
		// Threats reported while scanning are ignored here.
		if (!ScanMode.SCANNING.equals(state)) {
			boolean hasThreats = threats != null && !threats.isEmpty();
			if (hasThreats) {
				setState(ScanMode.HIDDEN);
			}
		}
	}

	@Handler(declaredIn = ScanActions.class, key = "${522}")
	public void onUpdateAvailable(Boolean updateAvailable) {
		// While scanning, the flag is ignored. With no update available, UPDATING is also kept, so
		// this event does not end a running update.
		if (!ScanMode.SCANNING.equals(state)) {
			if (updateAvailable) {
				setState(ScanMode.UPDATE);
			} else if (!ScanMode.UPDATING.equals(state)) {
				setState(null);
			}
		}
	}

	/**
	 * Main action button on scan screen was clicked.
	 */
	@Handler(declaredIn = SettingKeys.class, key = "${135}")
	public void onActionClicked() {

		if (ScanMode.DEFAULT.equals(state)) {
			runDefaultAction();

		} else if (ScanMode.UPDATE.equals(state)) {
			runUpdateAction();

		} else if (ScanMode.FINISHED.equals(state)) {
			// From FINISHED, the button opens the scan page only if a last result exists, and
			// otherwise starts a new scan. In UPDATING, UPDATED, UPDATED_ERROR and HIDDEN the
			// click does nothing.
			if (EventBus2.call(ServiceConverters.LAST_SCAN_RESULT).getResult() != null) {
				navigateToScanPage();
			} else {
				runDefaultAction();
			}

		} else if (ScanMode.SCANNING.equals(state) || ScanMode.PAUSED.equals(state)) {
			navigateToScanPage();
		}
	}

	@Handler(declaredIn = SettingKeys.class, key = "${134}")
	public ScanMode getState() {
		// Recomputing here overwrites states set directly, such as UPDATED and UPDATED_ERROR,
		// because refreshState never produces those two.
		refreshState();
		return state;
	}

	@Handler(declaredIn = SettingKeys.class, key = "${138}")
	public DurationSetting getUpdateResult() {
		return updateResult;
	}

	@Handler(declaredIn = SettingKeys.class, key = "${137}")
	public ScanStatus.ConnectionStateItem getScanResult() {
		return scanResult;
	}

	@Handler(declaredIn = FeatureKeys.class, key = "${716}")
	public void onEventReset(ScanStateEvent status) {
		if (!ScanMode.UPDATING.equals(state) && !ScanMode.UPDATED.equals(state) && !ScanMode.UPDATED_ERROR.equals(state)) {
			setState(null);
		}
	}

	/**
	 * Sets the given state. When null, determines which state is most applicable to current situation.
	 * Uses this order (first one has the highest priority)
	 * <ol>
	 * <li><b>UPDATING</b></li>
	 * <li><b>UPDATE</b></li>
	 * <li><b>PAUSED</b></li>
	 * <li><b>SCANNING</b></li>
	 * <li><b>HIDDEN</b></li>
	 * <li><b>FINISHED</b></li>
	 * <li><b>DEFAULT</b></li>
	 * </ol>
	 */
	public final void setState(ScanMode state) {
		if (state == null) {
			refreshState();
		} else {
			this.state = state;
		}
	}

	public final void refreshState() {
		// The checks run in priority order and the first true one wins. Each query must return a
		// non-null Boolean, since its result is cast and unboxed.
		if ((Boolean) EventBus2.call(SettingKeys2.MODULES_UPDATE_RUNNING).getResult()) {
			state = ScanMode.UPDATING;
		} else if (EventBus2.getBoolean(ScanActions.MODULES_UPDATE_AVAILABLE)) {
			state = ScanMode.UPDATE;
		} else if ((Boolean) EventBus2.call(SettingKeysA.SCAN_PAUSED).getResult()) {
			state = ScanMode.PAUSED;
		} else if ((Boolean) EventBus2.call(SettingKeysA.SCAN_RUNNING).getResult()) {
			state = ScanMode.SCANNING;
		} else if (hasActiveIssues()) {
			state = ScanMode.HIDDEN;
		} else {
			Long lastScan = ItemStoreUtils.get(ScanItemKeys.LAST_SCAN_TIME);
			long currentTime = System.currentTimeMillis();
			// lastScan is unboxed here, so it must be non-null; 0 means no recorded scan. For
			// example, a scan 30 minutes ago gives 1800000 ms, under the 3600000 limit, so the
			// state is FINISHED; at 61 minutes it is DEFAULT.
			if (lastScan == 0 || currentTime - lastScan > 3600000 /** 1 hour */) {
				state = ScanMode.DEFAULT;
			} else {
				state = ScanMode.FINISHED;
			}
		}
	}

	/** Checks whether there are listed threats or a security risk. */
	public final boolean hasActiveIssues() {
		List ignoredThreats = (List) getPrimaryComponent().execute(SettingKeysA.FOUND_THREATS).getResult();
		ProtectionStatus sectorStatus = getPrimaryComponent().query(FeatureKeys.SECURITY_STATUS).getValue();

		// && binds tighter than ||, so a null or empty threat list falls through to the
		// SECURITY_RISK status check.
		return ignoredThreats != null && !ignoredThreats.isEmpty() || ProtectionStatus.SECURITY_RISK == sectorStatus;
	}

	public final void navigateToScanPage() {
		PageNavigator.openPage(AntivirusMainPage.class);
	}

	public final void runDefaultAction() {
		EventBus2.call(SettingKeysA.START_SCAN);
	}

	public final void runUpdateAction() {
		EventBus2.call(SettingKeys2.START_MODULES_UPDATE);
	}

	/**
	 * The target state is captured when posting, and the task later applies it through setState,
	 * so null still means recompute at run time; i is the delay handed to postDelayed.
	 */
	public final void setStateDelayed(final ScanMode state, int i) {
		Callback2 applyStateRunnable = new Callback2() {
			@Override
			public void invoke() {
				applyState(ScanStateController.this, state);
			}
		};

		DelayedTaskController.getInstance().postDelayed(applyStateRunnable, i);
	}

	public static void applyState(ScanStateController widgetViewModel, ScanMode state) {
		widgetViewModel.setState(state);
	}

}
