/*
 * Chooses one available PermissionGate as the source of call events and decides, for each call,
 * whether to block it by matching the number against admin and user rules. Every decision is
 * stored as a DeviceItem. A blocked call is also written to the activity log, the service log and
 * analytics, and the event is started or stopped and then reported. activate must run first: it
 * requests permissions, picks the source gate and watches availability and the contacts
 * permission; deactivate undoes all of this. Two timestamps limit both matching and notifications
 * to one per second.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import androidx.annotation.NonNull;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.activitylog.ActivityLogManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AntispamCallBlocker implements Activatable, HiltScreenComponent {

	public final List<PermissionGate> rules;
	/**
	 * The only gate whose events are processed; it is null before activate and after deactivate.
	 */
	public PermissionGate currentRule;
	public final ExclusionRegistry phoneNumbers;
	/**
	 * Time of the last block in clock milliseconds; it is 0 until the first block.
	 */
	public long lastBlockTime;
	@Nonnull
	public final ActivityLogManager activityLog;
	@Nonnull
	public final DeviceItemRepository eventStorage;
	@Nonnull
	public final TimeProvider clock;
	public long lastUpdateTime;
	@Nonnull
	public final CallFilterSettings filters;
	@Nonnull
	public final PermissionCache permissions;
	public Disposable ruleSubscription = Disposable.empty();
	public Disposable contactsPermissionSubscription = Disposable.empty();
	public final List<Disposable> subscriptions = new ArrayList<>();
	public final SubjectRelay<SettingsSource> blockedEvents = SubjectRelay.create();

	@Inject
	public AntispamCallBlocker(@Nonnull List<PermissionGate> rules, @NonNull ExclusionRegistry phoneNumbers,
			@NonNull ActivityLogManager activityLog, @NonNull DeviceItemRepository eventStorage,
			@NonNull TimeProvider clock, @NonNull CallFilterSettings filters, @NonNull PermissionCache permissions) {
		this.rules = rules;
		this.phoneNumbers = phoneNumbers;
		this.activityLog = activityLog;
		this.eventStorage = eventStorage;
		this.clock = clock;
		this.filters = filters;
		this.permissions = permissions;
	}

	/**
	 * Switches to a gate only when it is AVAILABLE and there is no current gate, the current one
	 * is no longer available, or the current one has a lower status. For example, a current status
	 * of 2 and a new one of 3 switches; a tie keeps the current gate.
	 */
	public final void onRuleState(@NonNull PermissionGate rule, @NonNull PermissionGate.Availability state) {
		if (state == PermissionGate.Availability.AVAILABLE) {
			if (this.currentRule == null || this.currentRule.getAvailability() != PermissionGate.Availability.AVAILABLE
					|| this.currentRule.getStatus() < rule.getStatus()) {
				// The old subscription is disposed first so that events from two gates are never
				// handled together.
				this.ruleSubscription.dispose();
				this.currentRule = rule;
				this.ruleSubscription = rule.observeEvents().subscribe(this::processBlockRequest);
				ComponentBuilders.newServiceBuilder(CallBlockLabels.class)
						.addField("class", rule.getClass().getName())
						.log(CallBlockLabels.scheduleTag);
			}
		}
	}

	/**
	 * Blocked events are started and the rest are stopped; both are then reported through
	 * emitBlockEvent.
	 */
	private void processBlockRequest(ScreenLifecycle event) throws Throwable {
		boolean block = this.blockIfMatches(event.getSettings(), event.getToken());
		if (block) {
			event.start();
		} else {
			event.stop();
		}
		emitBlockEvent(event, block);
	}

	public final boolean blockIfMatches(CallEvents.EventDirection callType, String phoneNumber) {
		RuleMatcher.CallType ruleCallType = toCallEventType(callType);
		long currTime = now();

		// Within 1000 ms of the last block this returns false without matching or storing. For
		// example, a block at 5000 followed by a call at 5800 gives 800, which is not above 1000,
		// so the second call passes unrecorded.
		if (currTime - lastBlockTime > 1000) {
			List<RuleSettings> userRules = this.filters.getRulesByRole(RuleSettings.Role.USER);
			List<RuleSettings> adminRules = this.filters.getRulesByRole(RuleSettings.Role.ADMIN);
			RuleMatcher.MatchResult result = RuleMatcher.findMatchingRule(phoneNumber, ruleCallType, this.phoneNumbers,
					adminRules, userRules, new Date());
			// Every matched request is stored, even when nothing matched (a null result).
			storeBlockEvent(result, callType, phoneNumber);
			boolean block = result != null;
			if (block) {
				// Only a block restarts the one-second window; calls that pass do not.
				lastBlockTime = currTime;
				logBlockedCall(result, ruleCallType, callType, phoneNumber);
				logEvent(new LogEntry(ActivityEvent.NUMBER_BLOCKED).setStringValue(phoneNumber)
						.setStringValue2(result.rule.getRuleUUID()));

				// Send analytics about blocked communication
				Analytics.newScreenEvent()
						.put("ruleType", RuleSettings.describeGroup(result.rule.getTypeRule()))
						.put("direction", callType.toString())
						.send(AnalyticsEvent.ANTISPAM_BLOCKED_COMMUNICATION);
			}
			return block;
		}
		return false;
	}

	public io.reactivex.rxjava3.core.Observable<SettingsSource> getBlockedEvents() {
		return this.blockedEvents;
	}

	public final void logEvent(LogEntry event) {
		this.activityLog.addEntry(event);
	}

	/**
	 * The notification is sent only after more than 1000 ms of quiet, but the time is updated on
	 * every call. For example, calls at 0, 600 and 1200 send only for the first, because each gap
	 * is 600.
	 */
	public final void reportEvent(CallEventType type) {
		long currentTime = now();
		if (currentTime - lastUpdateTime > 1000) {
			CallEventNotifier.of(type).send();
		}
		lastUpdateTime = currentTime;
	}

	public final long now() {
		return clock.getOffsetMillis();
	}

	/**
	 * When the current gate stops being available, every gate is offered again with its own
	 * availability so that another available gate can take over. If none is available, currentRule
	 * stays as it was.
	 */
	public final void onRuleStateChanged(@NonNull PermissionGate rule, @NonNull PermissionGate.Availability state) {
		if (state == PermissionGate.Availability.AVAILABLE) {
			onRuleState(rule, state);
		} else if (rule == this.currentRule) {

			for (PermissionGate rules : rules) {
				onRuleState(rules, rules.getAvailability());
			}

		}

	}

	@Override
	public void activate() {
		for (PermissionGate rule : this.rules) {
			rule.requestPermission();
			onRuleState(rule, rule.getAvailability());
			// These subscriptions are collected so that deactivate can dispose them.
			subscriptions.add(rule.observeAvailability().subscribe(state -> onRuleStateChanged(rule, state)));
		}

		this.contactsPermissionSubscription = this.permissions.observePermission("android.permission.READ_CONTACTS")
				.subscribe(this::refreshContacts);
	}

	public final void logBlockedCall(RuleMatcher.MatchResult result, RuleMatcher.CallType ruleCallType,
			CallEvents.EventDirection callType, String phoneNumber) {
		// Placeholders are logged when the match has no group or the group lacks ids or a name.
		String groupName = "(null)";
		String groupIds = "(null)";
		if (result.group != null) {
			if (result.group.getIds() != null) {
				groupIds = result.group.getIds().toString();
			}
			if (result.group.getName() != null) {
				groupName = result.group.getName();
			}
		}

		ComponentBuilders.newServiceBuilder(CallBlockLabels.class)
				.addField("phoneNumbersCount", phoneNumbers.size())
				.addField("direction", callType.ordinal())
				.addField("eventType", ruleCallType.ordinal())
				.addField("sender", phoneNumber)
				.addField("rule ID", result.rule.getRuleUUID())
				.addField("anonymous", result.matched)
				.addField("phoneNumber", groupName)
				.addField("groupMembership", groupIds)
				.log(CallBlockLabels.blockedPrefix);
	}

	@Override
	public void deactivate() {
		for (PermissionGate rule : this.rules) {
			rule.stop();
		}

		for (Disposable disp : this.subscriptions) {
			disp.dispose();
		}

		this.subscriptions.clear();
		this.contactsPermissionSubscription.dispose();

		this.ruleSubscription.dispose();
		// Clearing the gate lets the next onRuleState choose a source gate again, with no old
		// status to compare against.
		this.currentRule = null;
	}

	public final void storeBlockEvent(RuleMatcher.MatchResult result, CallEvents.EventDirection callType,
			String phoneNumber) {
		DeviceItem restrictedDeviceItem = new DeviceItem();
		restrictedDeviceItem.setDateId(now());
		restrictedDeviceItem.setType(CallEvents.CallType.CALL);
		restrictedDeviceItem.setDirection(callType);
		restrictedDeviceItem.setName(null);
		restrictedDeviceItem.setNumber(phoneNumber);
		// Without a matching rule the item gets a fresh random UUID and the UNDEFINED state.
		if (result != null && result.rule != null) {
			restrictedDeviceItem.setRuleUuid(result.rule.getRuleUUID());
			restrictedDeviceItem.setState(CallEvents.BlockState.BLOCKED);
		} else {
			restrictedDeviceItem.setRuleUuid(UUID.randomUUID().toString());
			restrictedDeviceItem.setState(CallEvents.BlockState.UNDEFINED);
		}

		this.eventStorage.refreshItem(restrictedDeviceItem);
	}

	public final RuleMatcher.CallType toCallEventType(CallEvents.EventDirection callType) {
		// Any direction other than IN maps to OUT_CALL.
		return callType == CallEvents.EventDirection.IN ? RuleMatcher.CallType.IN_CALL : RuleMatcher.CallType.OUT_CALL;
	}

	public final void refreshContacts(boolean ready) {
		// A false value is ignored: the registry is started when the permission is granted but is
		// never stopped here.
		if (ready) {
			this.phoneNumbers.start();
		}
	}

	public final void emitBlockEvent(SettingsSource screeningEvent, boolean blocked) {
		CallEventType callEventType;
		if (blocked) {
			callEventType = CallEventType.NEW_BLOCKED_COMMUNICATION;
			// Only blocked events reach getBlockedEvents subscribers.
			this.blockedEvents.emit(screeningEvent);
		} else {
			callEventType = screeningEvent.getSettings() == CallEvents.EventDirection.IN
					? CallEventType.NEW_INCOMING_CALL
					: CallEventType.NEW_OUTGOING_CALL;
		}
		reportEvent(callEventType);
	}

}
