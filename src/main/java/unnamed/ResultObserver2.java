package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Observer which allows receiving event emissions.
 * 
 */
public interface ResultObserver2<T> {

	/**
	 * Called when the stream terminates with a failure.
	 */
	void onError(@NonNull Throwable error);

	/**
	 * Called once the stream has finished without error.
	 */
	void onComplete();

	/**
	 * Receives one emitted item.
	 */
	void onNext(@NonNull T request);

	/**
	 * Delivers the handle for this subscription before any items arrive.
	 */
	void onSubscribe(@NonNull RefreshableState disposable);
}
