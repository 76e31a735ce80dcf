/*
 * A context-map key for an element subtype that remembers the root of its key chain. matchesKey
 * accepts either this key or that root. castElement narrows a looked-up element through the
 * supplied safeCast function, which may yield null.
 */
package unnamed;

import kotlin.ExperimentalStdlibApi;
import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ExperimentalStdlibApi
@SinceKotlin(version = "1.3")
public abstract class ElementKey<B extends ContextMap.Element, E extends B> implements ContextMap.Key<E> {
    public final ContextMap.Key<?> rootKey;
    public final UnaryFunction<ContextMap.Element, E> safeCast;

    public ElementKey(@NotNull ContextMap.Key<B> baseKey, @NotNull UnaryFunction<? super ContextMap.Element, ? extends E> safeCast) {
        NullChecks.checkNotNullParameter(baseKey, "baseKey");
        NullChecks.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = (UnaryFunction<ContextMap.Element, E>) safeCast;

        // Nested element keys share the root key of their base
        ContextMap.Key totalBaseKey;

        // Takes over a nested key's root instead of the key itself, so a chain of element keys
        // built here always resolves to a root that is not an ElementKey.
        if (baseKey instanceof ElementKey) {
            totalBaseKey = ((ElementKey) baseKey).rootKey;
        } else {
            totalBaseKey = baseKey;
        }
        this.rootKey = totalBaseKey;
    }

    public final boolean matchesKey(@NotNull ContextMap.Key<?> key) {
        NullChecks.checkNotNullParameter(key, "key");
        return key == this || rootKey == key;
    }

    @Nullable
    public final E castElement(@NotNull ContextMap.Element element) {
        NullChecks.checkNotNullParameter(element, "element");
        return (E) this.safeCast.apply(element);
    }
}
