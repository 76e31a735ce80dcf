/*
 * Exposes a non-null iterator over items of type T.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public interface ItemIterable<T> {
    @NotNull
    Iterator<T> iterator();
}
