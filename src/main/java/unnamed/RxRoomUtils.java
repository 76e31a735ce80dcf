package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.room.h;
import androidx.room.o;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class RxRoomUtils {
	/**
	 * Marker item pushed on every change of the watched tables; its value carries no data.
	 */
	@NonNull
	public static final Object triggerSentinel = new Object();

	@NonNull
	public static gx2<Object> createFlowableFromTables(@NonNull final o db, @NonNull final String... tableNames) {
		// LATEST keeps only the newest pending trigger, so a burst of table changes collapses into
		// one re-query.
		return gx2.d(emitter -> registerObserver(tableNames, db, emitter), ua0.LATEST);
	}

	@NonNull
	@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
	public static <T> gx2<T> createFlowable(@NonNull final o db, final boolean inTransaction, @NonNull final String[] tableNames, @NonNull final Callable<T> callable) {
		// Runs subscription, observation and the query on the executor chosen by inTransaction.
		final tg5 scheduler = bh5.b(getQueryExecutor(db, inTransaction));
		final f24<T> maybe = f24.c(callable);
		return createFlowableFromTables(db, tableNames)
			.u(scheduler)
			.w(scheduler)
			.h(scheduler)
			.f(ignored -> emitResult(maybe, ignored));
	}

	public static Executor getQueryExecutor(final o db, final boolean inTransaction) {
		return inTransaction ? db.o() : db.m();
	}

	public static void registerObserver(final String[] tableNames, final o db, jx2 emitter) throws Throwable {
		final h.c observer = new h.c(tableNames) {
			@Override
			public void b(@NonNull Set<String> tables) {
				if (!emitter.isCancelled()) {
					emitter.f(triggerSentinel);
				}
			}
		};
		// The observer is registered and its removal tied to the emitter before the first trigger.
		// A change that happens during the first query therefore still causes another trigger.
		if (!emitter.isCancelled()) {
			db.k().a(observer);
			emitter.c(ls1.c(
				() -> unregisterObserver(db, observer)));
		}
		// Emit an item to start the query.
		if (!emitter.isCancelled()) {
			// Starts the first query without waiting for any table to change.
			emitter.f(triggerSentinel);
		}
	}

	/**
	 * Every trigger maps to the same maybe, which wraps the callable; the trigger value is not
	 * used.
	 */
	public static <T> m24<T> emitResult(final f24<T> maybe, final Object ignored) throws Throwable {
		return maybe;
	}

	public static void unregisterObserver(o db, h.c observer) throws Throwable {
		db.k().k(observer);
	}
}
