/*
 * Operator that keeps only the newest upstream value until downstream asks for it. The upstream is
 * requested without limit, each onNext overwrites a single-slot reference, and drain hands the
 * slot to downstream only while requested credit remains. onNext, request, completion and cancel
 * all funnel into drain, which serialises emission through the subscriber's own atomic counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestValueFlowable<T> extends UpstreamObservable<T, T> {

	public LatestValueFlowable(Publisher<T> source) {
		super(source);
	}

	@Override
	public void subscribeActual(Observer2<? super T> o) {
		source.subscribe(new LatestValueSubscriber<>(o));
	}

	/**
	 * Extends AtomicInteger to use it as the work-in-progress counter, so only the thread that
	 * raises it from zero runs the drain loop.
	 */
	public static final class LatestValueSubscriber<T> extends AtomicInteger implements ReactiveSubscriber<T>, Tagged {

		public final Observer2<? super T> actual;

		public final AtomicLong requested = new AtomicLong();

		/**
		 * Holds at most one pending value, and a newer onNext replaces an undelivered older one.
		 */
		public final AtomicReference<T> item = new AtomicReference<>();

		public Tagged s;

		public volatile boolean cancelled;

		public volatile boolean done;
		public Throwable error;

		public LatestValueSubscriber(Observer2<? super T> actual) {
			this.actual = actual;
		}

		@Override
		public void onError(Throwable t) {
			error = t;
			done = true;
			drain();
		}

		@Override
		public void onComplete() {
			done = true;
			drain();
		}

		/**
		 * An error is delivered at once, dropping any pending value, while a normal completion
		 * waits until the slot is empty.
		 */
		public boolean checkTerminated(boolean d, boolean empty, Observer2<?> a, AtomicReference<T> q) {
			if (cancelled) {
				q.lazySet(null);
				return true;
			}

			if (d) {
				Throwable e = error;
				if (e != null) {
					q.lazySet(null);
					a.onError(e);
					return true;
				} else if (empty) {
					a.onComplete();
					return true;
				}
			}

			return false;
		}

		@Override
		public void cancel() {
			if (!cancelled) {
				cancelled = true;

				s.cancel();

				// If no drain is running, the pending value is cleared here; otherwise the running
				// drain sees cancelled and clears it.
				if (getAndIncrement() == 0) {
					item.lazySet(null);
				}
			}
		}

		public void drain() {
			if (getAndIncrement() != 0) {
				return;
			}

			// Counts drain requests that arrived during this pass; the loop repeats until
			// subtracting them leaves zero.
			int missed = 1;

			Observer2<? super T> a = actual;
			AtomicLong r = requested;
			AtomicReference<T> q = item;

			for (; ; ) {
				long e = 0L;

				while (e != r.get()) {
					boolean d = done;
					// getAndSet takes the value and empties the slot in one step, so a value is
					// never delivered twice.
					T v = q.getAndSet(null);
					boolean empty = v == null;

					if (checkTerminated(d, empty, a, q)) {
						return;
					}

					if (empty) {
						break;
					}

					a.onNext(v);

					e++;
				}

				// With credit used up, termination is still checked, so completion reaches
				// downstream even when no further request comes.
				if (e == r.get()) {
					boolean d = done;
					boolean empty = q.get() == null;

					if (checkTerminated(d, empty, a, q)) {
						return;
					}
				}

				if (e != 0) {
					// Example: with 1 requested, a is delivered and credit falls to 0; b then c
					// arrive and c overwrites b; the next request(1) delivers c.
					RequestCounter.subtractCapped(r, e);
				}

				missed = addAndGet(-missed);
				if (missed == 0) {
					break;
				}
			}
		}

		@Override
		public void onNext(T t) {
			item.lazySet(t);
			drain();
		}

		@Override
		public void onSubscribe(Tagged s) {
			if (SubscriptionUtils.validate(this.s, s)) {
				this.s = s;
				actual.onSubscribe(this);

				// Requests everything from upstream because only the latest value is ever kept,
				// and backpressure is handled by overwriting the slot.
				s.request(Long.MAX_VALUE);
			}
		}

		@Override
		public void request(long n) {
			if (SubscriptionUtils.isValidRequest(n)) {
				RequestCounter.addCapped(requested, n);
				drain();
			}
		}
	}
}
