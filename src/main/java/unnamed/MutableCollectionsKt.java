/*
 * Adds every element of an iterable to a collection and reports whether the collection changed.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public class MutableCollectionsKt extends ExtendedTask {
    public static final <T> boolean addAll(@NotNull Collection<? super T> addAll, @NotNull Iterable<? extends T> elements) {
        NullChecks.checkNotNullParameter(addAll, "$this$addAll");
        NullChecks.checkNotNullParameter(elements, "elements");
        // A Collection uses the bulk addAll; any other iterable is added one at a time, returning
        // true if any single add changed the target.
        if (elements instanceof Collection) {
            return addAll.addAll((Collection) elements);
        }
        boolean z = false;
        for (T obj : elements) {
            if (addAll.add(obj)) {
                z = true;
            }
        }
        return z;
    }
}
