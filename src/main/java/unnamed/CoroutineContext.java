/*
 * Defines an immutable keyed set of elements in which a single element is itself a one-entry
 * context. The DefaultImpls classes hold the shared default bodies for fold, get, minusKey and
 * plus.
 */
package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Context made of elements, each one indexed by its key.
 */
@SinceKotlin(version = "1.3")
public interface CoroutineContext {

    <R> R fold(R initial, @NotNull BiParamFunction<? super R, ? super Element, ? extends R> operation);

    @Nullable
    <E extends Element> E get(@NotNull Key<E> key);

    @NotNull
    CoroutineContext minusKey(@NotNull Key<?> key);

    @NotNull
    CoroutineContext plus(@NotNull CoroutineContext context);

    interface Key<E extends Element> {}

    interface Element extends CoroutineContext {
        @Override
        @Nullable
        <E extends Element> E get(@NotNull Key<E> key);

        @NotNull
        Key<?> getKey();

        final class DefaultImpls {
            public static <R> R fold(@NotNull Element element, R initial, @NotNull BiParamFunction<? super R, ? super Element, ? extends R> operation) {
                return operation.apply(initial, element);
            }

            @Nullable
            public static <E extends Element> E get(@NotNull Element element, @NotNull Key<E> key) {
                // Returns the element, cast to the requested type, only when its own key equals
                // the argument; any other key yields null.
                return !NullChecks.areEqual(element.getKey(), key) ? null : (E) element;
            }

            @NotNull
            public static CoroutineContext minusKey(@NotNull Element element, @NotNull Key<?> key) {
                // Removing its own key leaves the empty context; removing any other key returns
                // the element unchanged.
                return NullChecks.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }

            @NotNull
            public static CoroutineContext plus(@NotNull Element element, @NotNull CoroutineContext context) {
                return CoroutineContext.DefaultImpls.plus(element, context);
            }
        }
    }

    final class DefaultImpls {
        @NotNull
        public static CoroutineContext plus(@NotNull CoroutineContext self, @NotNull CoroutineContext context) {
            // Adding the empty context returns self. Otherwise each element of the argument is
            // folded into self through CombineContexts, so for elements a and b that share a key,
            // a.plus(b) keeps only b.
            return context != EmptyContext.INSTANCE ? context.fold(self, CombineContexts.INSTANCE) : self;
        }
    }
}
