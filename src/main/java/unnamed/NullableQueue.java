/*
 * Narrows SimpleQueue so that poll is annotated as possibly returning null.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.Nullable;

public interface NullableQueue<T> extends SimpleQueue<T> {

    @Nullable
    @Override
    T poll();
}
