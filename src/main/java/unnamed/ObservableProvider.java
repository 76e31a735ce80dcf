package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Exposes its data as an Observable2. The result is declared non-null.
 */
public interface ObservableProvider<T> {

    @NonNull
    Observable2<T> toObservable();
}
