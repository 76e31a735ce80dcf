/*
 * Tracks device checks keyed by DiagnosticType2 and reports their states to a server. Protection
 * status drives everything: applyLocationState switches the command-bus handlers, and refresh and
 * report steps do nothing while unprotected. Events refresh single checks through refreshSources,
 * which publishes SOURCES_CHANGED and, when a check changed, calls scheduleCheck. That call
 * coalesces into one sendLocationReport a minute later, which uploads the sorted states only if
 * their SHA-1 hash differs from the stored one. Location-provider events are first debounced
 * through locationStateChanges.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import com.quanorix.externalmedia.entity.ExternalMediaResult;
import com.quanorix.framework.commands.Handler;
import com.quanorix.framework.commands.InactiveHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class LocationStateMonitor extends BaseComponent2 {

	/**
	 * Set at the end of onStart, and sendLocationReport does nothing until it is true.
	 */
	public boolean started = false;

	public Disposable subscription;

	/**
	 * True while a report is pending, and cleared at the start of sendLocationReport.
	 */
	public boolean checkScheduled = false;
	/**
	 * Gets one value per LOCATION_PROVIDERS_STATE_CHANGED event, and onStart subscribes to it with
	 * a 500 ms debounce.
	 */
	public final SubjectRelay<Boolean> locationStateChanges = SubjectRelay.create();

	/**
	 * The handlers switched on or off together with protection.
	 */
	public List<ServiceHandler<?>> handledEvents = Arrays.asList(EventType.locationProvidersStateChangedEvent,
		EventType.ecpAssociationFinishedEvent,
		EventType.plainEventV,
		EventType.plainEventP,
		EventType.plainEventB,
		EventType.plainEventC,
		EventType.plainEventS,
		ExternalMediaKeys.entityTypeKey);

	/**
	 * Kept in a field so onStop can remove the same observer instance.
	 */
	public Consumer<Boolean> protectionStateObserver = enabled -> applyLocationState(enabled);

	public static CacheStore itemStoreOf(LocationStateMonitor monitor) {
		return monitor.getSettings();
	}

	public final void applyLocationState(boolean enabled) {

		getCommandBus().setHandlersActive(this, handledEvents, enabled);
		// Enabling also refreshes every check and schedules a report, while disabling only turns
		// the handlers off.
		if (enabled) {
			enableAllSources();
			scheduleCheck();
		}
	}

	private void onLocationStateChanged(Boolean bool) throws Throwable {
		// Refreshes the GPS and location-services checks whatever the emitted value is.
		refreshSources(DiagnosticType2.GPS_SATELLITES, DiagnosticType2.LOCATION_SERVICES);
	}

	/**
	 * Orders by enum constant name, so the map text hashed in sendLocationReport has a stable
	 * order.
	 */
	public static int compareByName(DiagnosticType2 first, DiagnosticType2 second) {
		return first.name().compareTo(second.name());
	}

	@Override
	public void onStart() {

		super.onStart();
		SettingsHelper.registerEvent(4, EventType.plainEventV);
		ProtectionStatusProvider2 protectionStatus = getModule(ProtectionStatusProvider2.class);
		// Applies the current state directly, then follows later changes through the observer.
		applyLocationState(protectionStatus.isProtected());
		protectionStatus.getProtectedLiveData().observeForever(this.protectionStateObserver);
		// A burst of provider changes within 500 ms collapses into one refresh on the main thread.
		this.subscription = this.locationStateChanges.debounce(500L, TimeUnit.MILLISECONDS).observeOn(MainThreadSchedulers.mainThread()).subscribe(bool -> onLocationStateChanged(bool));
		this.started = true;
	}

	@Override
	public void onStop() {

		getModule(ProtectionStatusProvider2.class).getProtectedLiveData().removeObserver(this.protectionStateObserver);
		Disposable currentSubscription = this.subscription;
		if (currentSubscription != null) {
			currentSubscription.dispose();
		}
		super.onStop();
	}

	@Handler(declaredIn = PreferenceKeys.class, key = "${360}")
	public void enableLocationSource(DiagnosticType2 source) {
		getSource(source).setEnabled(true);
		refreshSources(source);
	}

	@Handler(declaredIn = PreferenceKeys.class, key = "${361}")
	public void disableLocationSource(DiagnosticType2 source) {
		getSource(source).setEnabled(false);
		refreshSources(source);
	}

	public final Map<DiagnosticType2, Boolean> getSourceStates() {
		Map<DiagnosticType2, Boolean> hashMap = new HashMap<>();
		for (Map.Entry<DiagnosticType2, BaseConnectionState> entry : getSources().entrySet()) {
			// A source maps to true when its check is not failing, whether or not it is active.
			hashMap.put(entry.getKey(), Boolean.valueOf(!entry.getValue().isFailing()));
		}
		return hashMap;
	}

	public final BaseConnectionState getSource(DiagnosticType2 source) {
		return (BaseConnectionState) getSources().get(source);
	}

	@Handler(declaredIn = PreferenceKeys.class, key = "${363}")
	public FeatureState getSourceDetails(DiagnosticType2 source) {
		return getSource(source).getState();
	}

	public final Map<DiagnosticType2, BaseConnectionState> getSources() {
		return DiagnosticType2.getCheckers();
	}

	@Handler(declaredIn = PreferenceKeys.class, key = "${362}")
	public SizePair getSourceCounts() {
		// Counts only active checks: enabled is the number active, and healthy is how many of
		// those are not failing. Three active checks with one failing give (2, 3).
		int healthy = 0;
		int enabled = 0;
		for (ConnectionCheck source : getSources().values()) {
			if (source.isActive()) {
				enabled++;
				if (!source.isFailing()) {
					healthy++;
				}
			}
		}
		return new SizePair(healthy, enabled);
	}

	@Handler(declaredIn = PreferenceKeys.class, key = "${364}")
	public boolean hasUnsatisfiedSource() {
		// Returns true at the first check that is failing and not dismissed, and false for an
		// empty map.
		for (BaseConnectionState source : getSources().values()) {
			if (source.isFailing() && !source.isDismissed()) {
				return true;
			}
		}
		return false;
	}

	@Handler(declaredIn = PreferenceKeys.class, key = "${358}")
	public boolean isSourceEnabled(DiagnosticType2 source) {
		return getSource(source).isEnabled();
	}

	@Handler(declaredIn = PreferenceKeys.class, key = "${359}")
	public boolean isSourceActive(DiagnosticType2 source) {
		return getSource(source).isActive();
	}

	@Handler(declaredIn = PreferenceKeys.class, key = "${365}")
	public void enableAllSources() {
		// While protected, updates every check, publishes the change and schedules a report even
		// if nothing changed.
		if (getModule(ProtectionStatusProvider2.class).isProtected()) {
			for (ConnectionCheck source : getSources().values()) {
				source.update();
			}
			getCommandBus().publish(SettingsEnums.SOURCES_CHANGED, true);
			scheduleCheck();
		}
	}

	@InactiveHandler
	@Handler(declaredIn = EventType.class, key = "${1499}")
	public void onProvidersChangedRefresh() {
		scheduleCheck();
	}

	@InactiveHandler
	@Handler(declaredIn = EventType.class, key = "${1477}")
	public void onScreenLockOn() {
		refreshSources(DiagnosticType2.SCREEN_LOCK);
	}

	@InactiveHandler
	@Handler(declaredIn = EventType.class, key = "${1478}")
	public void onScreenLockOff() {
		refreshSources(DiagnosticType2.SCREEN_LOCK);
	}

	@InactiveHandler
	@Handler(declaredIn = EventType.class, key = "ECP_ASSOCIATION_FINISHED")
	public void onEcpAssociationFinished(AssociationType association) {
		scheduleCheck();
	}

	@InactiveHandler
	@Handler(declaredIn = EventType.class, key = "LOCATION_PROVIDERS_STATE_CHANGED")
	public void onProvidersStateChanged() {
		this.locationStateChanges.onNext(true);
	}

	@InactiveHandler
	@Handler(declaredIn = EventType.class, key = "${1502}")
	public void onMobileDataChanged() {
		refreshSources(DiagnosticType2.MOBILE_DATA);
	}

	@InactiveHandler
	@Handler(declaredIn = EventType.class, key = "${1476}")
	public void onScreenLockChanged() {
		refreshSources(DiagnosticType2.SCREEN_LOCK);
	}

	@Handler(declaredIn = EventType.class, key = "PERMISSION_GRANTED")
	public void onLocationPermissionGranted(String source) {
		refreshSources(DiagnosticType2.LOCATION_SERVICES);
	}

	@InactiveHandler
	@Handler(declaredIn = ExternalMediaKeys.class, key = "${1581}")
	public void onExternalSdCardChanged(ExternalMediaResult externalMediaResult) {
		refreshSources(DiagnosticType2.EXTERNAL_SD_CARD);
	}

	public final void refreshSources(DiagnosticType2... sources) {
		if (getModule(ProtectionStatusProvider2.class).isProtected()) {
			// Records whether any updated check reported a change. Only then is a report
			// scheduled, but SOURCES_CHANGED is published on every refresh while protected.
			boolean z = false;
			for (DiagnosticType2 source : sources) {
				ConnectionCheck check = getSource(source);
				check.update();
				if (check.hasChanged()) {
					z = true;
				}
			}
			if (z) {
				scheduleCheck();
			}
			getCommandBus().publish(SettingsEnums.SOURCES_CHANGED, true);
		}
	}

	// Coalesces repeated requests into a single report one minute later.
	public final void scheduleCheck() {

		// A further call within the minute is ignored because the flag is still set.
		if (!this.checkScheduled) {
			this.checkScheduled = true;
			DelayedTaskController.getInstance().postDelayed(this::sendLocationReport, 60000L);
		}
	}

	// Uploads the source states only when their hash differs from the last uploaded one.
	public final void sendLocationReport() {

		// Cleared first, so a request made after this point schedules a new report even when the
		// checks below return early.
		this.checkScheduled = false;
		// Skipped while not started, unprotected or offline, and no retry is scheduled here.
		if (!this.started || !getModule(ProtectionStatusProvider2.class).isProtected() || !getService(NetworkStateProvider.class).isConnected()) {
			return;
		}
		// Sorting by name gives deterministic text such as "{A=true, B=false}", so equal states
		// always produce the same hash.
		TreeMap<DiagnosticType2, Boolean> treeMap = new TreeMap<>(LocationStateMonitor::compareByName);
		treeMap.putAll(getSourceStates());
		String sha1Base64 = HashUtils.sha1Base64(treeMap.toString());
		if (!sha1Base64.equals(getSettings().getItem(ConfigurationKey.LOCATION_SOURCES_HASH)))
			AppConfigFactory.postEvent(new UploadConfigurationAuditRequest(new BaseApiRequest.ResponseCallback<Void>() {
				@Override
				public void onDelay(long j) {
				}

				@Override
				public void onResult(CommandResult<Void> commandResult) {
					// The hash is stored only when the upload's result callback runs, so until
					// then the same states are uploaded again on the next report.
					LocationStateMonitor.itemStoreOf(LocationStateMonitor.this).setItem(ConfigurationKey.LOCATION_SOURCES_HASH, sha1Base64);
				}
			}, treeMap, getComponent(AccountHelper.class).getStoredAccount()));
	}
}
