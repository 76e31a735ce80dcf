/*
 * Holds one RefreshableState in an atomic reference and is itself a RefreshableState, so
 * refreshing it disposes whatever it holds through DisposableHelper.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference<RefreshableState> implements RefreshableState {
    public AtomicDisposable() {
    }

    public AtomicDisposable(RefreshableState value) {
        // lazySet is enough here because the object is not yet shared while the constructor runs.
        lazySet(value);
    }

    public boolean replace(RefreshableState value) {
        return DisposableHelper.replace(this, value);
    }

    public boolean update(RefreshableState value) {
        return DisposableHelper.set(this, value);
    }

    @Override
    public boolean isReady() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void refresh() {
        DisposableHelper.dispose(this);
    }
}
