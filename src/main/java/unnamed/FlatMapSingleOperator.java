/*
 * Maps each upstream item to a single-value source, subscribes to all of them at once and forwards
 * their results downstream in the order they finish. The outer subscriber counts live sources in
 * active and keeps inner subscriptions in a group so they can be disposed together. It gathers
 * errors in errorState and uses its own integer as a drain counter so that downstream calls happen
 * one at a time. A result goes straight downstream when no drain is running; otherwise it goes
 * into a shared queue that drainLoop empties. delayErrors decides whether the first error cancels
 * everything or waits until all sources end.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.Observable;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.ObservableOperator;

public final class FlatMapSingleOperator<T, R> extends ObservableOperator<T, R> {

	public final Mapper<? super T, ? extends SingleOnSubscribe<? extends R>> mapper;

	public final boolean delayErrors;

	public FlatMapSingleOperator(ObservableSource<T> source, Mapper<? super T, ? extends SingleOnSubscribe<? extends R>> mapper, boolean delayErrors) {

		super(source);
		this.mapper = mapper;
		this.delayErrors = delayErrors;
	}

	@Override
	public void subscribeActual(Observer<? super R> observer) {

		// Each downstream subscription gets its own subscriber, so subscriptions share no state.
		this.source.subscribe(new FlatMapSingleSubscriber<>(observer, mapper, delayErrors));
	}

	public static final class FlatMapSingleSubscriber<T, R>
		extends AtomicInteger
		implements Observer<T>, RefreshableState {

		public final Observer<? super R> downstream;

		public final Mapper<? super T, ? extends SingleOnSubscribe<? extends R>> mapper;

		public final boolean delayErrors;

		public final DisposableGroup errors;

		public volatile boolean cancelled;

		public final ThrowableHolder errorState;

		/**
		 * Starts at 1 for the upstream itself and grows by one per mapped source. Example: mapping
		 * two items raises it to 3, both successes bring it back to 1, and upstream onComplete
		 * brings it to 0 so the drain terminates.
		 */
		public final AtomicInteger active;

		/**
		 * Created lazily by getOrCreateQueue, only when a result arrives while a drain is running.
		 */
		public final AtomicReference<ItemQueue<R>> queue;

		public RefreshableState upstream;

		public FlatMapSingleSubscriber(Observer<? super R> actual, Mapper<? super T, ? extends SingleOnSubscribe<? extends R>> mapper, boolean delayErrors) {

			this.downstream = actual;
			this.mapper = mapper;
			this.delayErrors = delayErrors;
			this.errors = new DisposableGroup();
			this.errorState = new ThrowableHolder();
			this.active = new AtomicInteger(1);
			this.queue = new AtomicReference<>();
		}

		@Override
		public void onSubscribe(RefreshableState d) {

			// Keeps the first subscription and hands this object downstream, so downstream can
			// cancel through refresh.
			if (DisposableHelper.validate(this.upstream, d)) {
				this.upstream = d;

				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onNext(T t) {
			SingleOnSubscribe<? extends R> ms;

			// A mapper that throws or returns null cancels upstream and ends the stream through
			// onError.
			try {
				SingleOnSubscribe<? extends R> result = mapper.apply(t);
				ms = Objects.requireNonNull(result, "The mapper returned a null SingleSource");
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				upstream.refresh();
				onError(ex);
				return;
			}

			// Counted before subscribing, so a source that succeeds synchronously cannot drive
			// active to 0 too early.
			active.getAndIncrement();

			InnerObserver inner = new InnerObserver();

			// After cancellation, or when the group refuses the inner, the source is not
			// subscribed.
			if (!cancelled && errors.add(inner)) {
				ms.subscribe(inner);
			}
		}

		@Override
		public void onError(Throwable t) {
			// Removes the upstream's own share of active. Without delayErrors, all inners are
			// disposed at once.
			this.active.decrementAndGet();
			if (this.errorState.tryAddThrowable(t)) {
				if (!this.delayErrors) {
					this.errors.refresh();
				}
				this.drain();
			}
		}

		@Override
		public void onComplete() {
			this.active.decrementAndGet();
			this.drain();
		}

		@Override
		public boolean isDisposed() {
			return this.cancelled;
		}

		@Override
		public void refresh() {

			// cancelled is set first, so a concurrent drainLoop sees it, clears the queue and
			// stops emitting.
			this.cancelled = true;

			this.upstream.refresh();
			this.errors.refresh();
			this.errorState.reportUndeliverable();
		}

		public void drain() {
			// Only the caller that raises the counter from 0 runs the loop; other callers just
			// leave a count for that loop to pick up.
			if (getAndIncrement() == 0) {
				drainLoop();
			}
		}

		public void drainLoop() {
			// missed counts the drain requests already handled. When the queue is empty it is
			// subtracted from the counter, and the loop exits only if no new request arrived in
			// the meantime; otherwise it makes another pass.
			int missed = 1;
			Observer<? super R> a = this.downstream;
			AtomicInteger n = this.active;
			AtomicReference<ItemQueue<R>> q = this.queue;

			for (; ; ) {

				if (this.cancelled) {
					this.clearQueue();
					return;
				}

				if (!this.delayErrors) {
					Throwable ex = this.errorState.get();
					if (ex != null) {
						this.clearQueue();
						this.errorState.tryTerminateAndComplete(a);
						return;
					}
				}

				// d is read before polling, so an empty poll together with d means no value can
				// still arrive.
				boolean d = n.get() == 0;

				ItemQueue<R> vq = q.get();
				Object v = vq != null ? vq.poll() : null;

				boolean empty = v == null;

				if (d && empty) {
					this.errorState.tryTerminateAndComplete(a);
					return;
				}

				if (empty) {

					missed = this.addAndGet(-missed);
					if (missed == 0) {
						break;
					}
				} else {
					a.onNext((R) v);
				}
			}
		}

		public void clearQueue() {
			ItemQueue<R> vq = queue.get();
			if (vq != null) {
				vq.clear();
			}
		}

		/**
		 * A CAS loop, so concurrent callers end up sharing one queue; a caller that loses the race
		 * drops its own queue and returns the winner's.
		 */
		public ItemQueue<R> getOrCreateQueue() {
			for (; ; ) {
				ItemQueue<R> current = queue.get();
				if (current != null) {
					return current;
				}

				current = new ItemQueue<>(Observable.bufferSize());

				if (queue.compareAndSet(null, current)) {
					return current;
				}
			}
		}

		public void innerError(InnerObserver inner, Throwable t) {
			this.errors.remove(inner);
			if (this.errorState.tryAddThrowable(t)) {
				if (!this.delayErrors) {
					this.upstream.refresh();
					this.errors.refresh();
				}
				this.active.decrementAndGet();
				this.drain();
			}
		}

		public void innerSuccess(InnerObserver inner, R value) {
			this.errors.remove(inner);
			// Fast path: when no drain is running and the CAS claims it, the value is emitted
			// directly without queueing. The method then handles the drain's remaining work itself
			// and completes the stream if this was the last source and the queue is empty.
			if (this.get() == 0) {
				if (this.compareAndSet(0, 1)) {
					this.downstream.onNext(value);

					boolean d = this.active.decrementAndGet() == 0;

					ItemQueue<R> vq = this.queue.get();
					if (d && (vq == null || vq.isEmpty())) {
						this.errorState.tryTerminateAndComplete(this.downstream);
						return;
					}

					if (this.decrementAndGet() == 0) {
						return;
					}

					this.drainLoop();
					return;
				}
			}

			// Slow path: queues the value under the queue's lock, removes this source from active,
			// and drains only if no drain was already running.
			ItemQueue<R> vq = this.getOrCreateQueue();
			synchronized (vq) {
				vq.offer(value);
			}
			this.active.decrementAndGet();
			if (this.getAndIncrement() != 0) {
				return;
			}

			this.drainLoop();
		}

		/**
		 * Holds its own upstream subscription in the AtomicReference it extends, and disposing the
		 * group disposes it.
		 */
		public final class InnerObserver
			extends AtomicReference<RefreshableState>
			implements ResultObserver3<R>, RefreshableState {

			@Override
			public void onSubscribe(RefreshableState d) {
				DisposableHelper.setOnce(this, d);
			}

			@Override
			public void onSuccess(R value) {
				innerSuccess(this, value);
			}

			@Override
			public void onError(Throwable e) {
				innerError(this, e);
			}

			@Override
			public boolean isDisposed() {
				return DisposableHelper.isDisposed(this.get());
			}

			@Override
			public void refresh() {
				DisposableHelper.dispose(this);
			}
		}
	}
}
