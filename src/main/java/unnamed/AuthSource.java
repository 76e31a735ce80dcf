package unnamed;

import io.reactivex.rxjava3.core.Observable;

/**
 * A secret that unlocks the app (a pattern, a PIN): whether it is the active method, whether one is
 * set, and checking a given value against it.
 *
 * @param <P> the value the user enters
 * @param <R> the result of a check
 */
public interface AuthSource<P, R> {
    /** Makes this the active unlock method. */
    void setEnabled(boolean enabled);

    /** Checks the value against the stored secret; the result is also sent to observeEnabled. */
    Observable<R> checkCode(P code);

    /** This is the active unlock method. */
    boolean isActivated();

    Observable<R> observeEnabled();

    /** Stores the secret. */
    void setCode(P code);

    /** A secret is stored. */
    boolean hasCode();
}
