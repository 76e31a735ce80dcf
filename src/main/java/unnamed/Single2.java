/*
 * Base observable that keeps an upstream source of T while emitting R.
 */
package unnamed;

public abstract class Single2<T, R> extends ObservableBase<R> {
    public final ObservableSource2<T> source;

    public Single2(ObservableSource2<T> source) {
        this.source = source;
    }
}
