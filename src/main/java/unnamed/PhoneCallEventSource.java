/*
 * Turns phone broadcast intents into call events. A settings flag, read each time the actions are
 * requested, chooses between app-specific actions and the platform phone-state and outgoing-call
 * actions. Every received intent is flat-mapped into zero or one CallEvent.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Observes phone calls
 */
public class PhoneCallEventSource extends EventSourceBase<PhoneCallEventSource.CallEvent> {
	public final AppSettings2 appSettings;

	@Inject
	public PhoneCallEventSource(@NonNull BroadcastObservable broadcastObservable,
								AppSettings2 appSettings) {
		super(broadcastObservable);
		this.appSettings = appSettings;
	}

	@Override
	@NonNull
	public Iterable<String> getIntentActions() {
		List<String> list;
		// Both lists end in the same suffixes, and mapPhoneEvent relies on that because it checks
		// only the end of the action.
		if (appSettings.get(AppSettings2.featureOFlag)) {
			list = Arrays.asList("com.quanorix.action.PHONE_STATE", "com.quanorix.action.NEW_OUTGOING_CALL");
		} else {
			list = Arrays.asList("android.intent.action.PHONE_STATE", "android.intent.action.NEW_OUTGOING_CALL");
		}
		return list;
	}

	@SuppressWarnings({"CodeBlock2Expr", "AnonymousInnerClassMayBeStatic"})
	@Override
	@NonNull
	public Observable<CallEvent> transformIntents(@NonNull Observable<Intent> intentObservable) {
		// flatMap is used so that an intent giving no event produces nothing downstream instead of
		// a null.
		return intentObservable.flatMap(intent -> mapPhoneEvent(intent));
	}

	/**
	 * Immutable pair of call direction and phone number that is emitted downstream.
	 */
	public static class CallEvent {
		public final CallEvents.EventDirection direction;
		public final String number;

		public CallEvent(CallEvents.EventDirection direction, String number) {
			this.direction = direction;
			this.number = number;
		}

		public CallEvents.EventDirection getDirection() {
			return direction;
		}

		public String getNumber() {
			return number;
		}
	}

	/**
	 * An action ending in PHONE_STATE becomes an incoming event only when the extras describe a
	 * call. Any other action is treated as an outgoing call.
	 */
	public static io.reactivex.rxjava3.core.ObservableSource<CallEvent> mapPhoneEvent(Intent intent) throws Throwable {
		// Two kinds of events are parsed:
		// a) New outgoing call
		// b) Phone state
		if (intent.getAction().endsWith("PHONE_STATE")) {
			if (CallHandler.isCallBundle(intent.getExtras())) {
				return Observable.just(new CallEvent(CallEvents.EventDirection.IN,
						CallHandler.getIncomingNumber(intent.getExtras())));
			}
		} else {
			return Observable.just(new CallEvent(CallEvents.EventDirection.OUT,
					CallHandler.getPhoneNumberExtra(intent.getExtras())));
		}

		// Reached only for a phone-state intent whose extras do not describe a call.
		return Observable.empty();
	}
}
