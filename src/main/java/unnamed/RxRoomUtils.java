/*
 * Turns Room table invalidations into an RxJava stream that reruns a query.
 * createFlowableFromTables registers an InvalidationTracker observer that emits a sentinel on each
 * change and once at the start. createFlowable maps each sentinel to a new run of the callable on
 * a scheduler built from the query or transaction executor. LATEST backpressure keeps only the
 * newest pending trigger, so a burst of invalidations during a query collapses into one rerun.
 * Disposal removes the observer.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class RxRoomUtils {
	@NonNull
	public static final Object triggerSentinel = new Object();

	@NonNull
	public static Flowable<Object> createFlowableFromTables(@NonNull final RoomDatabase db, @NonNull final String... tableNames) {
		return Flowable.create(emitter -> registerObserver(tableNames, db, emitter), BackpressureStrategy.LATEST);
	}

	@NonNull
	@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
	public static <T> Flowable<T> createFlowable(@NonNull final RoomDatabase db, final boolean inTransaction, @NonNull final String[] tableNames, @NonNull final Callable<T> callable) {
		final Scheduler scheduler = Schedulers.from(getQueryExecutor(db, inTransaction));
		// fromCallable calls the callable again on each subscription; a null result completes
		// empty, so that trigger emits nothing.
		final Maybe<T> maybe = Maybe.fromCallable(callable);
		// subscribeOn and unsubscribeOn put adding and removing the observer on the executor, and
		// observeOn runs each query there.
		return createFlowableFromTables(db, tableNames)
			.subscribeOn(scheduler)
			.unsubscribeOn(scheduler)
			.observeOn(scheduler)
			.flatMapMaybe(ignored -> emitResult(maybe, ignored));
	}

	public static Executor getQueryExecutor(final RoomDatabase db, final boolean inTransaction) {
		return inTransaction ? db.getTransactionExecutor() : db.getQueryExecutor();
	}

	public static void registerObserver(final String[] tableNames, final RoomDatabase db, FlowableEmitter<Object> emitter) throws Throwable {
		final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
			@Override
			public void onInvalidated(@NonNull Set<String> tables) {
				// A change that arrives after cancellation is dropped.
				if (!emitter.isCancelled()) {
					emitter.onNext(triggerSentinel);
				}
			}
		};
		// The observer is added only for a live subscriber, and setDisposable ties its removal to
		// cancellation.
		if (!emitter.isCancelled()) {
			db.getInvalidationTracker().addObserver(observer);
			emitter.setDisposable(Disposable.fromAction(
				() -> unregisterObserver(db, observer)));
		}
		// Emit an item to start the query.
		if (!emitter.isCancelled()) {
			// This first sentinel runs the query once before any table changes.
			emitter.onNext(triggerSentinel);
		}
	}

	/**
	 * The trigger is ignored; returning the same Maybe makes flatMapMaybe subscribe again, which
	 * reruns the callable.
	 */
	public static <T> MaybeSource<T> emitResult(final Maybe<T> maybe, final Object ignored) throws Throwable {
		return maybe;
	}

	public static void unregisterObserver(RoomDatabase db, InvalidationTracker.Observer observer) throws Throwable {
		db.getInvalidationTracker().removeObserver(observer);
	}
}
