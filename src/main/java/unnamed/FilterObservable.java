/*
 * Wraps an observable source so that only items passing a predicate reach the observer.
 * Subscribing places a FilterObserver between source and downstream. In the push path onNext tests
 * each item. In fused mode the downstream pulls through poll, which skips rejected items itself. A
 * predicate that throws ends the stream through fail, and the item is not forwarded.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.Nullable;

/**
 * Filters items emitted by an ObservableSource by only emitting those that satisfy a specified predicate.
 *
 * @param <T> the value type
 */
public final class FilterObservable<T> extends AbstractObservableOperator<T, T> {
	public final ThrowingPredicate<? super T> predicate;

	public FilterObservable(ObservableSource<T> source, ThrowingPredicate<? super T> predicate) {
		super(source);
		this.predicate = predicate;
	}

	@Override
	public void subscribeActual(Observer<? super T> observer) {
		source.subscribe(new FilterObserver<T>(observer, predicate));
	}

	public static final class FilterObserver<T> extends BasicFuseableObserver<T, T> {
		public final ThrowingPredicate<? super T> predicate;

		public FilterObserver(Observer<? super T> actual, ThrowingPredicate<? super T> predicate) {
			super(actual);
			this.predicate = predicate;
		}

		@Override
		public void onNext(T t) {
			// 0: no fusion with the upstream queue
			if (sourceMode == 0) {
				boolean b;
				try {
					b = predicate.test(t);
				} catch (Throwable e) {
					fail(e);
					return;
				}
				if (b) {
					downstream.onNext(t);
				}
			} else {
				// With fusion active, items are read through poll, so only a null wake-up signal
				// is passed on here.
				downstream.onNext(null);
			}
		}

		@Override
		public int requestFusion(int mode) {
			return transitiveBoundaryFusion(mode);
		}

		@Nullable
		@Override
		public T poll() throws Throwable {
			for (; ; ) {
				T v = qd.poll();

				// A null from the queue means it is empty and is returned as is; rejected items
				// are dropped and the loop polls again.
				if (v == null || predicate.test(v)) {
					return v;
				}
			}
		}
	}
}
