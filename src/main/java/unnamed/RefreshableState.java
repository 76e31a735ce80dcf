package unnamed;

public interface RefreshableState extends io.reactivex.rxjava3.disposables.Disposable {
    // Implementations name the two methods either way; each default answers with the other.
    default boolean isReady() {
        return isDisposed();
    }

    default boolean isDisposed() {
        return isReady();
    }

    default void refresh() {
        dispose();
    }

    default void dispose() {
        refresh();
    }
}
