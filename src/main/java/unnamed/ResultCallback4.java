package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

/**
 * Listening interface for a result delivered on the main thread.
 *
 * @param <T> the type of result data
 */
public interface ResultCallback4<T> {

    /**
     * Called when the result is available.
     *
     * @param result data, may be {@code null}
     */
    @MainThread
    void onResult(@Nullable final T result);
}
