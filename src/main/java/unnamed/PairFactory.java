/*
 * Builds a Tuple2 holding the two values in the given order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PairFactory {
    @NotNull
    public static final <A, B> Tuple2<A, B> pairOf(A first, B second) {
        return new Tuple2<>(first, second);
    }
}
