package unnamed;

/**
 * Receives the signals of a reactive stream: first the demand control, then any number of items,
 * then at most one of onError or onComplete.
 */
public interface Observer2<T> {

    void onSubscribe(DemandControl s);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
