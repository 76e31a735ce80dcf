/*
 * Gives the neutral context: folding returns the initial value untouched, lookups find nothing,
 * removing a key changes nothing, and adding another context yields that context itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The context with no elements; a single shared instance, so callers compare it by identity.
 */
public final class EmptyContext implements CoroutineContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public <R> R fold(R initial, @NotNull BiParamFunction<? super R, ? super Element, ? extends R> operation) {
        return initial;
    }

    @Override
    @Nullable
    public <E extends Element> E get(@NotNull Key<E> key) {
        return null;
    }

    @Override
    @NotNull
    public CoroutineContext minusKey(@NotNull Key<?> key) {
        return this;
    }

    /**
     * With no elements of its own, the sum is just the other context, so INSTANCE.plus(c) returns
     * c, and INSTANCE.plus(INSTANCE) returns INSTANCE.
     */
    @Override
    @NotNull
    public CoroutineContext plus(@NotNull CoroutineContext context) {
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
