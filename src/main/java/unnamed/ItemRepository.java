/*
 * A singleton front end for the antiphishing history table. loadItemsAsync queries the table on
 * the io scheduler and pushes the list into the items subject on the main scheduler. getItems
 * exposes that subject, so each subscriber gets the latest loaded list. Updates and inserts run in
 * the background, and their errors are logged and swallowed. Neither of them reloads items, so
 * subscribers see changes only after the next loadItemsAsync. Each static helper opens the table,
 * performs one operation and closes it again.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Provides logging of antiphishing's events.
 */
@Singleton
public class ItemRepository implements HiltScreenComponent {

	@NonNull
	public final BehaviorSubject<List<LogEntry2>> items = BehaviorSubject.create();

	@Inject
	public ItemRepository() {
		// Called by dagger.
	}

	public void loadItemsAsync(final String packageName) {
		// fromCallable runs the query only at subscribe time, on the io thread. A failure goes to
		// logLoadError instead of into the subject, so the last good list stays current.
		Single.fromCallable(() -> queryItems(packageName))
				.subscribeOn(MainThreadScheduler.getIoScheduler())
				.observeOn(MainThreadSchedulers.getMainScheduler())
				.subscribe(items::onNext, this::logLoadError);
	}

	/**
	 * Static, so the lambdas can call it without the instance; it returns the raw list read for
	 * the given package.
	 */
	public static List queryItems(String packageName) throws Exception {
		final AntiphishingHistoryTable history = ComponentStore.getOrCreate(AntiphishingHistoryTable.class);
		history.open();
		final List<LogEntry2> result = history.getByPackage(packageName);
		history.close();

		return result;
	}

	private void logLoadError(Throwable throwable) throws Throwable {
		final ActivityLogger log = ActivityLogger.getInstance();
		log.tag(ItemRepository.class).exception(throwable).log("${120}");
	}

	public void updateItemAsync(final LogEntry2 logEntry) {
		// fromAction emits no items. onErrorComplete turns any error the predicate accepts into
		// plain completion, which lets the bare subscribe() run without an error handler.
		Observable.fromAction(() -> updateItem(logEntry))
				.subscribeOn(MainThreadScheduler.getIoScheduler())
				.onErrorComplete(this::logUpdateError)
				.subscribe();
	}

	public static void updateItem(LogEntry2 state) throws Throwable {
		final AntiphishingHistoryTable history = ComponentStore.getOrCreate(AntiphishingHistoryTable.class);
		history.open();
		history.updateAction(state);
		history.close();
	}

	private boolean logUpdateError(Throwable throwable) throws Throwable {
		final ActivityLogger log = ActivityLogger.getInstance();
		log.tag(ItemRepository.class).exception(throwable).log("${122}");
		// Returning true makes onErrorComplete swallow every error once it has been logged.
		return true;
	}

	public void addItemAsync(final LogEntry2 logEntry) {
		Observable.fromAction(() -> insertItem(logEntry))
				.subscribeOn(MainThreadScheduler.getIoScheduler())
				.onErrorComplete(this::logInsertError)
				.subscribe();
	}

	public static void insertItem(LogEntry2 state) throws Throwable {
		final AntiphishingHistoryTable history = ComponentStore.getOrCreate(AntiphishingHistoryTable.class);
		history.open();
		history.insert(state);
		history.close();
	}

	private boolean logInsertError(Throwable throwable) throws Throwable {
		final ActivityLogger log = ActivityLogger.getInstance();
		log.tag(ItemRepository.class).exception(throwable).log("${121}");
		// Always returns true, so a failed insert ends as a normal completion.
		return true;
	}

	public Observable<List<LogEntry2>> getItems() {
		return items;
	}
}
