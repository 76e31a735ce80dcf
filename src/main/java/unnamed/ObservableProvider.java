package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Exposes its data as an Observable. The result is declared non-null.
 */
public interface ObservableProvider<T> {

    @NonNull
    Observable<T> toObservable();
}
