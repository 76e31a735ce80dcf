package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Once refreshed, the container refreshes all members once. Items offered afterwards are refreshed
 * at once and never stored.
 */
public final class DisposableList implements RefreshableState, LaunchEventFilter {

    public List<RefreshableState> disposables;

    public volatile boolean disposed;

    @Override
    public boolean accepts(RefreshableState d) {
        Objects.requireNonNull(d, "d is null");
        // Volatile read skips the lock once disposed. The check repeats under the lock because
        // refresh may have run in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<RefreshableState> cds = disposables;
                    if (cds == null) {
                        // The list is created lazily on the first successful add.
                        cds = new LinkedList<RefreshableState>();
                        disposables = cds;
                    }
                    cds.add(d);
                    return true;
                }
            }
        }
        // Reached only when already disposed: the item is refreshed here and false is returned.
        d.refresh();
        return false;
    }

    /**
     * Removes without refreshing. Returns false when disposed, when nothing was ever added, or
     * when the item is absent.
     */
    @Override
    public boolean isBlocked(RefreshableState disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<RefreshableState> list = disposables;
            if (list == null || !list.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean isPending(RefreshableState disposable) {
        // Refreshes the item only if it was actually removed.
        if (isBlocked(disposable)) {
            disposable.refresh();
            return true;
        }
        return false;
    }

    public void disposeAll(List<RefreshableState> disposables) {
        if (disposables == null) {
            return;
        }
        // Every item is refreshed even if earlier ones throw. A single failure goes through xp2.g
        // and several are collected into a31.
        List<Throwable> errors = null;
        for (RefreshableState d : disposables) {
            try {
                d.refresh();
            } catch (Throwable ex) {
                io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new io.reactivex.rxjava3.exceptions.CompositeException(errors);
        }
    }


    @Override
    public boolean isReady() {
        return disposed;
    }

    @Override
    public void refresh() {
        if (disposed) {
            return;
        }
        List<RefreshableState> list;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the list detached under the lock, so a concurrent accepts either
            // lands in this list or refreshes its own item. Refreshing happens outside the lock.
            disposed = true;
            list = disposables;
            disposables = null;
        }

        disposeAll(list);
    }
}
