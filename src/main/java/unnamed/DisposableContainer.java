package unnamed;

/**
 * Holds disposables: add takes one in, remove lets one go without disposing it, delete removes and
 * disposes it.
 */
public interface DisposableContainer {
    boolean add(RefreshableState disposable);

    boolean remove(RefreshableState disposable);

    boolean delete(RefreshableState disposable);
}
