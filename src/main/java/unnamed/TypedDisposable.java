package unnamed;

/**
 * @param <T> the value type
 */
public interface TypedDisposable<T> extends IndexedSource<T>, RefreshableState {

}
