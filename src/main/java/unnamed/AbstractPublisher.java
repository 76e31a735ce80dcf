package unnamed;

import io.reactivex.rxjava3.core.Observable;

/**
 * This class can be inherited to get an {@link Observable} functionality that can emit values to its {@link Observer}
 * @param <T> Type of the value to be emitted
 */
public abstract class AbstractPublisher<T> extends Observable<T> implements Observer<T> {
}
