package unnamed;

/**
 * This class can be inherited to get an {@link Observable2} functionality that can emit values to its {@link Observer}
 * @param <T> Type of the value to be emitted
 */
public abstract class AbstractPublisher<T> extends Observable2<T> implements Observer<T> {
}
