/*
 * Collects errors in an atomic reference via RxJava's ExceptionHelper, then terminates once and
 * signals the result to a consumer.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

public final class ThrowableHolder extends AtomicReference<Throwable> {

    /**
     * Atomically swaps in TERMINATED and returns the prior value, so only the first caller
     * receives the real error.
     */
    public Throwable getThrowable() {
        return io.reactivex.rxjava3.internal.util.ExceptionHelper.terminate(this);
    }

    public boolean addThrowable(Throwable e) {
        return io.reactivex.rxjava3.internal.util.ExceptionHelper.addThrowable(this, e);
    }

    /**
     * Adding fails once terminated; the error then goes to RxJava's global handler rather than
     * being dropped.
     */
    public boolean tryAddThrowable(Throwable e) {
        if (addThrowable(e)) {
            return true;
        }
        RxJavaPlugins.onError(e);
        return false;
    }

    public void reportUndeliverable() {
        Throwable ex = (Throwable) this.getThrowable();
        if (ex != null && ex != io.reactivex.rxjava3.internal.util.ExceptionHelper.TERMINATED) {
            RxJavaPlugins.onError(ex);
        }
    }

    /**
     * Null means no error was recorded, so complete; TERMINATED means already terminated
     * elsewhere, so signal nothing.
     */
    public void tryTerminateAndComplete(Observer<?> s) {
        Throwable ex = (Throwable) this.getThrowable();
        if (ex == null) {
            s.onComplete();
        } else if (ex != io.reactivex.rxjava3.internal.util.ExceptionHelper.TERMINATED) {
            s.onError(ex);
        }
    }

    public void tryTerminateAndSuccess(Observer2<?> s) {
        Throwable ex = (Throwable) this.getThrowable();
        if (ex == null) {
            s.onComplete();
        } else if (ex != io.reactivex.rxjava3.internal.util.ExceptionHelper.TERMINATED) {
            s.onError(ex);
        }
    }

}
