package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Represents a basic, non-backpressured {@link Observable}-like source
 * consumable by {@link Observer}s.
 *
 * @param <T> the element type
 *
 */
@FunctionalInterface
public interface ObservableSource<T> {

    /**
     * Consumes the given observer and emits signals according to the {@link Observer} specification.
     * @param observer the non-{@code null} {@code Observer}
     */
    void subscribe(@NonNull Observer<? super T> observer);

}
