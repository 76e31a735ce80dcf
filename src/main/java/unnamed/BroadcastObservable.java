/*
 * Turns a set of broadcast actions into one stream of intents. Actions the checker marks as custom
 * are observed through the intent dispatcher, the others through a receiver registered for an
 * IntentFilter, and the two streams are merged and delivered on the main scheduler.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commoncore.core.broadcast.IntentDispatcher;
import com.quanorix.commoncore.core.broadcast.ReceiverRegistry;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class BroadcastObservable implements HiltScreenComponent {
	public final IntentDispatcher intentDispatcher;
	public final CustomActionChecker actionChecker;
	public final ReceiverRegistry receiverRegistry;

	@Inject
	public BroadcastObservable(
			@NonNull IntentDispatcher intentDispatcher,
			@ApplicationContext Context context,
			@NonNull CustomActionChecker actionChecker,
			@NonNull ReceiverRegistry receiverRegistry) {
		this.intentDispatcher = intentDispatcher;
		this.actionChecker = actionChecker;
		this.receiverRegistry = receiverRegistry;
	}

	/**
	 * For example, actions A and custom B put A in the filter and B in the dispatcher set, and the
	 * returned stream emits intents from both sources.
	 */
	public Observable<Intent> observeBroadcasts(
			@NonNull Iterable<String> actions,
			@Nullable ThrowingConsumer<IntentFilter> filterConfigurator) {
		IntentFilter filter = new IntentFilter();
		Set<String> customActions = new HashSet<>();

		// Custom actions go to the dispatcher, the rest to the intent filter
		for (String action : actions) {
			if (actionChecker.isCustomAction(action)) {
				customActions.add(action);
			} else {
				filter.addAction(action);
			}
		}

		// A failing configurator is logged and the filter is used as built so far, so the stream
		// is still created.
		if (filterConfigurator != null) {
			try {
				filterConfigurator.accept(filter);
			} catch (Throwable e) {
				ActivityLogger.getInstance().withSource(BroadcastObservable.class).withThrowable(e).log("${1424}");
			}
		}

		Observable<Intent> observable = receiverRegistry.observe(filter);

		observable = observable.mergeWith(intentDispatcher.observeActions(customActions));

		observable = observable.observeOn(MainThreadSchedulers.getMainScheduler());

		return observable;
	}
}
