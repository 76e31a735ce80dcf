package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers for the atomic subscription fields of the app's own stream operators. DISPOSED marks a
 * field whose subscription has been disposed; whatever is set there afterwards is disposed at once.
 */
@SuppressWarnings("unchecked")
public enum DisposableHelper implements RefreshableState {
    DISPOSED;

    @Override
    public boolean isDisposed() {
        return true;
    }

    @Override
    public void dispose() {
    }

    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }

    /** Sets d and disposes the value it replaces; false (and d disposed) once the field is disposed. */
    public static <D extends Disposable> boolean set(AtomicReference<D> field, D d) {
        for (;;) {
            D current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }

    /** Sets d only into an empty field; otherwise d is disposed and a second subscription reported. */
    public static <D extends Disposable> boolean setOnce(AtomicReference<D> field, D d) {
        Objects.requireNonNull(d, "d is null");
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            if (field.get() != DISPOSED) {
                reportDisposableSet();
            }
            return false;
        }
        return true;
    }

    /** Like set, but the replaced value is not disposed. */
    public static <D extends Disposable> boolean replace(AtomicReference<D> field, D d) {
        for (;;) {
            D current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                return true;
            }
        }
    }

    /** Marks the field disposed and disposes the value it held; false if it was disposed already. */
    public static <D extends Disposable> boolean dispose(AtomicReference<D> field) {
        D current = field.get();
        D disposed = (D) (Disposable) DISPOSED;
        if (current != disposed) {
            current = field.getAndSet(disposed);
            if (current != disposed) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    /** True when next may become the upstream: it is not null and no upstream is set yet. */
    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            reportDisposableSet();
            return false;
        }
        return true;
    }

    public static void reportDisposableSet() {
        RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
    }
}
