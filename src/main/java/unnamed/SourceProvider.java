package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Provides access to the upstream source.
 */
public interface SourceProvider<T> {

    /**
     * Returns the upstream source.
     */
    @NonNull
    StreamSource<T> getSource();
}
