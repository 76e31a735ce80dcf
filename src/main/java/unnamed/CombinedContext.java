package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Context of two or more elements, kept as a left-leaning chain: every node holds the context
 * built so far on its left and one element, the most recently added, on its right.
 */
public final class CombinedContext implements CoroutineContext {
    @NotNull
    public final CoroutineContext left;
    @NotNull
    public final CoroutineContext.Element element;

    public CombinedContext(@NotNull CoroutineContext left, @NotNull CoroutineContext.Element element) {
        this.left = left;
        this.element = element;
    }

    /**
     * The rightmost element under key wins, since later elements sit further right.
     */
    @Override
    @Nullable
    public <E extends Element> E get(@NotNull Key<E> key) {
        CombinedContext current = this;
        while (true) {
            E found = current.element.get(key);
            if (found != null) {
                return found;
            }
            CoroutineContext next = current.left;
            if (next instanceof CombinedContext) {
                current = (CombinedContext) next;
            } else {
                return next.get(key);
            }
        }
    }

    /**
     * Folds the left side first, so the operation sees the elements in the order they were added.
     */
    @Override
    public <R> R fold(R initial, @NotNull BiParamFunction<? super R, ? super Element, ? extends R> operation) {
        return operation.apply(left.fold(initial, operation), element);
    }

    @Override
    @NotNull
    public CoroutineContext minusKey(@NotNull Key<?> key) {
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        } else if (newLeft == EmptyContext.INSTANCE) {
            return element;
        } else {
            return new CombinedContext(newLeft, element);
        }
    }

    @Override
    @NotNull
    public CoroutineContext plus(@NotNull CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }
}
