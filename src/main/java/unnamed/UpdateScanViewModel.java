/*
 * Tracks the antivirus update and scan state for the UI as one UpdateState plus live scan results
 * and update progress. EventBus2 handlers react to update, scan, settings, protection and
 * threat-list events. Each either sets a state directly or passes null to setState, which rebuilds
 * the state from bus values in computeState. Several handlers leave the state alone while an
 * update runs or its result is shown. Scan results and update progress are published only in
 * SCANNING and UPDATING. scanLevel and lastScanTime are filled from scan jobs.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

import java.util.List;

/**
 * View model of the antivirus protection update and scan state.
 */
public class UpdateScanViewModel extends BaseComponentActivity implements ObserverHost2
{
	public MutableLiveValue<UpdateState> stateLiveData;
	public MutableLiveValue<ScanResultHolder> scanResultLiveData;
	public MutableLiveValue<UpdateProgress> updateProgressLiveData;
	/**
	 * Set from the scan number of the last scan job, by onScanJobFinished or by the FINISHED
	 * branch of computeState.
	 */
	public int scanLevel;
	/**
	 * Zero when the last scan job completed; otherwise a time in milliseconds, either the current
	 * clock or the job's creation time plus its deferral.
	 */
	public long lastScanTime;


	/**
	 * Constructs a new view model and registers it for events.
	 */
	public UpdateScanViewModel()
	{
		stateLiveData = new MutableLiveValue<>();
		scanResultLiveData = new MutableLiveValue<>();
		updateProgressLiveData = new MutableLiveValue<>();
		// Handlers are registered first, then setState(null) seeds the state from the current bus
		// values.
		EventBus2.register(this);
		setState(null);
	}

	@Handler(declaredIn = ScanActions.class, key = "MODULES_UPDATE_FINISHED")
	private void onModulesUpdateFinished(DurationSetting status)
	{
		UpdateState current_state = getCurrentState();
		// Only an UPDATING state is resolved by a finish event; in any other state it is ignored.
		if (UpdateState.UPDATING.equals(current_state))
		{
			if (!status.isDisabled() && !status.isWarning())
			{
				setState(UpdateState.UPDATED_ERROR);
			}
			else
			{
				setState(UpdateState.UPDATED);
			}
		}
	}

	@Handler(declaredIn = ScanActions.class, key = "MODULES_UPDATE_PROGRESS_CHANGED")
	private void onModulesUpdateProgress(UpdateProgress value)
	{
		// Progress is dropped unless an update is in progress.
		if (UpdateState.UPDATING.equals(getCurrentState()))
		{
			updateProgressLiveData.postValue(value);
		}
	}

	@Handler(declaredIn = ScanActions.class, key = "MODULES_UPDATE_STARTED")
	private void onModulesUpdateStarted()
	{
		setState(UpdateState.UPDATING);
	}

	/**
	 * Returns a timestamp of the latest on-demand scan run.
	 *
	 * @return a timestamp
	 */
	public long getLastOnDemandScanTime()
	{
		return SettingsStore.getLong(ScanStatisticsKeys.LAST_ON_DEMAND_SCAN_TIME);
	}

	/**
	 * Returns a level of the latest scan.
	 *
	 * @return scan level
	 */
	public int getScanLevel()
	{
		return scanLevel;
	}

	/**
	 * Returns a timestamp of the latest scan run.
	 *
	 * @return a timestamp or zero if the latest scan completed
	 */
	public long getLastScanTime()
	{
		return lastScanTime;
	}

	/**
	 * Returns the update interval.
	 *
	 * @return the interval
	 */
	public long getUpdateInterval()
	{
		return SettingsStore.getLong(UpdateSettingKeys.UPDATE_INTERVAL);
	}

	public final UpdateState getCurrentState()
	{
		return stateLiveData.getValue();
	}

	/**
	 * Returns a live antivirus protection scan result holder. A value is reported while a scan is running.
	 *
	 * @return an object to track the live value
	 */
	public LiveData<ScanResultHolder> getScanResultLiveData()
	{
		return scanResultLiveData;
	}

	/**
	 * Returns the update and scan state.
	 *
	 * @return an object to track the state changes
	 */
	public LiveData<UpdateState> getStateLiveData()
	{
		return stateLiveData;
	}

	/**
	 * Returns update progress holder.
	 *
	 * @return tracker to changes of update progress details
	 */
	public LiveData<UpdateProgress> getUpdateProgressLiveData()
	{
		return updateProgressLiveData;
	}

	/**
	 * Protection update and scanning states.
	 */
	public enum UpdateState
	{
		DEFAULT,
		UPDATE,
		UPDATING,
		UPDATED,
		UPDATED_ERROR,
		SCANNING,
		PAUSED,
		FINISHED,
		INACTIVE;

		UpdateState()
		{
		}
	}

	@Handler(declaredIn = ScanActions.class, key = "${522}")
	public void onUpdateStateChanged(boolean running)
	{
		UpdateState current_state = getCurrentState();

		// While scanning, this event is ignored. Otherwise a running update moves to UPDATE. A
		// stop recomputes the state unless an update is in progress or its result is shown.
		if (!UpdateState.SCANNING.equals(current_state))
		{
			if (running)
			{
				setState(UpdateState.UPDATE);
			}
			else if (!UpdateState.UPDATING.equals(current_state) &&
					!UpdateState.UPDATED.equals(current_state) && !UpdateState.UPDATED_ERROR.equals(
					current_state))
			{
				setState(null);
			}
		}
	}

	@Handler(declaredIn = FeatureKeys.class, key = "${716}")
	public void onSettingsChanged(ScanSettingsEvent settings)
	{
		UpdateState current_state = getCurrentState();

		// A settings change recomputes the state unless an update is in progress or its result is
		// shown.
		if (!UpdateState.UPDATING.equals(current_state) &&
				!UpdateState.UPDATED.equals(current_state) && !UpdateState.UPDATED_ERROR.equals(
				current_state))
		{
			setState(null);
		}
	}

	@Handler(declaredIn = ScanActions.class, key = "${526}")
	public void onScanJobFinished(ScanJob job)
	{
		// A cancelled job changes nothing. Example: a completed job sets lastScanTime to 0 and an
		// unfinished one stamps the current time. Either way scanLevel takes the job's scan number
		// and the state is recomputed.
		if (!job.isCancelled())
		{
			if (job.isCompleted())
			{
				lastScanTime = 0L;
			}
			else
			{
				lastScanTime = DateUtils2.getCurrentTimeMillis();
			}
			scanLevel = job.getScanNumber();

			setState(null);
		}
	}

	@Handler(declaredIn = ScanActions.class, key = "${527}")
	public void onScanPaused()
	{
		// Pausing applies only to a running scan, and resuming below only to a paused one.
		if (UpdateState.SCANNING.equals(getCurrentState()))
		{
			setState(UpdateState.PAUSED);
		}
	}

	@Handler(declaredIn = SettingsDefaults.class, key = "${503}")
	public void onScanResult(ScanResultHolder holder)
	{
		if (UpdateState.SCANNING.equals(getCurrentState()))
		{
			scanResultLiveData.postValue(holder);
		}
	}

	@Handler(declaredIn = SettingsDefaults.class, key = "${501}")
	public void onProtectionChanged(boolean protectionEnabled)
	{
		// Turning protection off recomputes the state unless a scan is running; turning it on does
		// nothing here.
		if (!protectionEnabled && !UpdateState.SCANNING.equals(getCurrentState()))
		{
			setState(null);
		}
	}

	@Handler(declaredIn = ScanActions.class, key = "${528}")
	public void onScanResumed()
	{
		if (UpdateState.PAUSED.equals(getCurrentState()))
		{
			setState(UpdateState.SCANNING);
		}
	}

	@Handler(declaredIn = ScanActions.class, key = "${525}")
	public void onScanRequested(ScanRequest request)
	{
		if (shouldStartScan(request, getCurrentState()))
		{
			setState(UpdateState.SCANNING);
		}
	}

	@Handler(declaredIn = SettingsDefaults.class, key = "${504}")
	public void onThreatListChanged(List<ListEntry> entries)
	{
		UpdateState current_state = getCurrentState();

		// A non-empty threat list outside scanning marks the state INACTIVE; null or empty lists
		// are ignored.
		if (!UpdateState.SCANNING.equals(current_state) && entries != null && !entries.isEmpty())
		{
			setState(UpdateState.INACTIVE);
		}
	}

	public boolean isUpdatePending()
	{
		return EventBus2.getValue(ScanActions.MODULES_UPDATE_REQUIRED);
	}

	public boolean isScanningEnabled()
	{
		return (Boolean) EventBus2.getLiveValue(ScanStateKeys.UPDATE_BUTTON_ENABLED).getValue();
	}

	public boolean shouldStartScan(ScanRequest request, UpdateState current_state)
	{
		// A request leads to SCANNING only if it is not cancelled and no update is in progress or
		// showing its result. The state passed in is checked, not re-read.
		return !request.isCancelled() && !UpdateState.UPDATING.equals(current_state) &&
				!UpdateState.UPDATED.equals(current_state) && !UpdateState.UPDATED_ERROR.equals(
				current_state);
	}

	public void setState(UpdateState newState)
	{
		// Null means derive the state from the bus; any given state is posted unchanged.
		if (newState == null)
		{
			newState = computeState();
		}
		stateLiveData.postValue(newState);
	}

	public final boolean hasThreats()
	{
		ProtectionStatus status = EventBus2.getValue(FeatureStatusKeys.FEATURE_STATUS_THREATS_AND_DETECTIONS).getStatus();
		// Starts true, so a SECURITY_RISK status counts as threats without checking the list. For
		// any other status, threats exist only if the top found problems list is non-empty.
		boolean has_threats = true;

		if (ProtectionStatus.SECURITY_RISK != status)
		{
			List problems = (List) EventBus2.getLiveValue(ScanStateKeys.TOP_FOUND_PROBLEMS).getValue();
			if (problems == null || problems.isEmpty())
			{
				has_threats = false;
			}
		}
		return has_threats;
	}

	public void requestScan()
	{
		EventBus2.getLiveValue(ScanStateKeys.START_SCAN);
	}

	public void requestUpdate()
	{
		EventBus2.getLiveValue(UpdateStateKeys.THREAT_DETECTION_SERVICE_STATE_ANY);
	}

	public void requestCheck()
	{
		EventBus2.getLiveValue(
				ScanResultKeys.APPLICATION_INFO_CHANGED);
	}

	public final UpdateState computeState()
	{
		UpdateState state;

		// Checks run in priority order. An update in progress comes first, then a required update,
		// then a paused scan, then a running scan, then threats. Last, the most recent scan job
		// decides between FINISHED and DEFAULT.
		if ((Boolean) EventBus2.getLiveValue(UpdateStateKeys.UPDATE_IN_PROGRESS).getValue())
		{
			state = UpdateState.UPDATING;
		}
		else if (EventBus2.getValue(ScanActions.MODULES_UPDATE_REQUIRED))
		{
			state = UpdateState.UPDATE;
		}
		else if ((Boolean) EventBus2.getLiveValue(ScanStateKeys.PAUSE_RESET_BUTTON_ENABLED).getValue())
		{
			state = UpdateState.PAUSED;
		}
		else if ((Boolean) EventBus2.getLiveValue(ScanStateKeys.UPDATE_BUTTON_ENABLED).getValue())
		{
			state = UpdateState.SCANNING;
		}
		else if (hasThreats())
		{
			state = UpdateState.INACTIVE;
		}
		else
		{
			ScanJob last_scan_result = (ScanJob) EventBus2.getLiveValue(ScanResultKeys.SCAN_JOB_STATUS).getValue();

			if (last_scan_result != null)
			{
				if (last_scan_result.isCompleted())
				{
					lastScanTime = 0L;
				}
				else
				{
					// Example: a job created at 1000 ms with a deferral of 500 gives lastScanTime
					// 1500.
					lastScanTime = last_scan_result.getCreatedAt().getTime() +
							last_scan_result.getDeferred();
				}
				// computeState also refreshes scanLevel and lastScanTime, but only on this branch.
				scanLevel = last_scan_result.getScanNumber();

				state = UpdateState.FINISHED;
			}
			else
			{
				state = UpdateState.DEFAULT;
			}
		}
		return state;
	}
}
