/*
 * Declares a filter that decides whether a non-null item is accepted and can expose an item, which
 * may be null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Matcher2<T> {
    boolean accepts(@NonNull T t);

    @Nullable
    T getItem();
}
