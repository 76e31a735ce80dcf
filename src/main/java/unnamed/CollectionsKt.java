/*
 * Supplies read-only list helpers; emptyList hands out one shared EmptyList instance, and listOf
 * and optimizeReadOnlyList return that instance whenever they have zero elements.
 */
package unnamed;

import java.util.List;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

public class CollectionsKt extends JvmCollections {
    @NotNull
    public static final <T> List<T> emptyList() {
        return EmptyList.INSTANCE;
    }

    @NotNull
    public static final <T> List<T> listOf(@NotNull T... elements) {
        NullChecks.checkNotNullParameter(elements, "elements");
        // An empty varargs array gives the shared empty list instead of an array-backed list.
        return elements.length > 0 ? ArraysUtil.asList(elements) : emptyList();
    }

    @NotNull
    public static final <T> List<T> optimizeReadOnlyList(@NotNull List<? extends T> receiver) {
        NullChecks.checkNotNullParameter(receiver, "$this$optimizeReadOnlyList");
        int size = receiver.size();
        // Size 0 gives the shared empty list, size 1 a single-element list from
        // JvmCollections.listOf, and any larger list is returned itself through a cast.
        return (size != 0) ? ((size != 1) ? (List<T>) receiver : JvmCollections.listOf(receiver.get(0))) : emptyList();
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
