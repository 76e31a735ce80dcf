/*
 * Merges a result into an input value and may return null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface Combiner<TInput, TResult> {
    @Nullable
    TInput combine(TInput input, TResult result);
}
