/*
 * Provides a shared empty set, and shrinks a read-only set to its smallest form by size.
 */
package unnamed;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class SetExtensions extends SetUtils {
    @NotNull
    public static final <T> Set<T> emptySet() {
        return EmptySet.INSTANCE;
    }

    @NotNull
    public static final <T> Set<T> optimizeReadOnlySet(@NotNull Set<? extends T> receiver$0) {
        NullSafeEquals.checkNotNullParameter(receiver$0, "$this$optimizeReadOnlySet");
        // Size 0 returns EmptySet.INSTANCE, size 1 returns a singleton of the only element, and
        // any larger set is returned unchanged.
        switch (receiver$0.size()) {
            case 0:
                return emptySet();
            case 1:
                return SetUtils.singleton(receiver$0.iterator().next());
            default:
                return (Set<T>) receiver$0;
        }
    }
}
