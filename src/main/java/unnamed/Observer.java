/*
 * Push-stream callbacks: a RefreshableState handle, then items, then an error or completion.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

public interface Observer<T> {

	void onSubscribe(@NonNull RefreshableState d);

	void onNext(@NonNull T t);

	void onError(@NonNull Throwable e);

	void onComplete();
}
