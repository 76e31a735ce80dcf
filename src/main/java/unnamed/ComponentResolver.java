/*
 * Resolves a Hilt component from a holder object, unwrapping Provider5 holders recursively through
 * getValue until a GeneratedComponent is reached, then casting it to the requested type.
 */
package unnamed;

import javax.annotation.Nonnull;

public final class ComponentResolver {

    @Nonnull
    public static <T> T resolveComponent(Object componentHolder, Class<T> component) {
        if (componentHolder instanceof dagger.hilt.internal.GeneratedComponent) {
            return component.cast(componentHolder);
        } else if (componentHolder instanceof Provider5) {
            return resolveComponent(((Provider5) componentHolder).getValue(), component);
        } else {
            // Any other holder type fails here; a null holder throws NullPointerException from
            // getClass instead.
            throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", componentHolder.getClass(), dagger.hilt.internal.GeneratedComponent.class, Provider5.class));
        }
    }
}
