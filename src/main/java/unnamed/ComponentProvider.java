package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the yb1 component.
 */
public interface ComponentProvider {
    @NotNull
    yb1 getComponent();
}
