/*
 * Holds RefreshableState items in a lazily created set so they can be refreshed, which disposes
 * them, as a group. The volatile disposed flag is read outside the lock for a quick exit and
 * checked again inside it before any change. clear refreshes the current items and leaves the
 * group usable, while refresh also marks the group disposed for good. After that, add refreshes
 * each new item at once. Items are refreshed outside the lock, and their errors are collected and
 * rethrown after every item has been tried.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A group of disposables that can take disposables and dispose them all at once or one-by-one if needed.
 */
public final class DisposableGroup implements RefreshableState, DisposableContainer
{

    /**
     * The group of disposables.
     */
    public DisposableSet disposables;

    /**
     * Indicates that this disposable is disposed.
     */
    public volatile boolean disposed;

    @Override
    public boolean add(@NonNull RefreshableState disposable)
    {
        Objects.requireNonNull(disposable, "disposable is null");
        // The flag is read again inside the lock because refresh may set it between this read and
        // taking the monitor.
        if (!disposed)
        {
            synchronized (this)
            {
                if (!disposed)
                {
                    DisposableSet set = disposables;
                    if (set == null)
                    {
                        set = new DisposableSet();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the group is already disposed, so the item is refreshed at once rather
        // than left active, and false is returned.
        disposable.refresh();
        return false;
    }

    @Override
    public boolean remove(@NonNull RefreshableState disposable)
    {
        Objects.requireNonNull(disposable, "disposable is null");
        if (!disposed)
        {
            synchronized (this)
            {
                if (disposed)
                {
                    return false;
                }

                DisposableSet set = disposables;
                // remove only detaches the item and returns false if it was not in the set; delete
                // adds the refresh on top of it.
                if (set == null || !set.remove(disposable))
                {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(@NonNull RefreshableState disposable)
    {
        if (remove(disposable))
        {
            disposable.refresh();
            return true;
        }
        return false;
    }

    /**
     * Disposes all disposables in the group.
     */
    public void clear()
    {
        if (disposed)
        {
            return;
        }
        DisposableSet set;
        synchronized (this)
        {
            if (disposed)
            {
                return;
            }
            set = disposables;
            disposables = null;
        }

        // Items are refreshed after the lock is released, so their refresh code never runs while
        // this monitor is held.
        disposeItems(set);
    }

    @Override
    public boolean isReady()
    {
        // Reports whether the group has been disposed by refresh; clear does not change this
        // value.
        return disposed;
    }

    public void disposeItems(@Nullable DisposableSet set)
    {
        if (set == null)
        {
            return;
        }
        List<Throwable> errors = null;
        for (Object o : set.toArray())
        {
            if (o instanceof RefreshableState)
            {
                try
                {
                    ((RefreshableState)o).refresh();
                }
                catch (Throwable ex)
                {
                    // Fatal errors are rethrown at once and skip the remaining items; any other
                    // error is collected so later items still get refreshed.
                    io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(ex);
                    if (errors == null)
                    {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null)
        {
            // A single error is rethrown as is or wrapped in a RuntimeException, and two or more
            // are combined into one CompositeException.
            if (errors.size() == 1)
            {
                throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new io.reactivex.rxjava3.exceptions.CompositeException(errors);
        }
    }

    @Override
    public void refresh()
    {
        if (disposed)
        {
            return;
        }
        DisposableSet set;
        synchronized (this)
        {
            if (disposed)
            {
                return;
            }

            // The flag is set and the set detached in one locked step, so only the first caller
            // ever disposes these items.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeItems(set);
    }
}
