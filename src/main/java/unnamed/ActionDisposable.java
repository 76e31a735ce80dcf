/*
 * Holds an Action and, in accept, runs it, rethrowing any Throwable through
 * ExceptionHelper.wrapOrThrow; toString reports isReady as the disposed flag next to the held
 * action.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

public final class ActionDisposable extends AtomicValueDisposable<Action> {
    public ActionDisposable(Action value) {
        super(value);
    }

    @Override
    public void accept(@NonNull Action action) {
        try {
            action.run();
        } catch (Throwable e) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(e);
        }

    }

    @NonNull
    @Override
    public String toString() {
        return "ActionDisposable(disposed=" + this.isReady() + ", " + get() + ")";
    }
}
