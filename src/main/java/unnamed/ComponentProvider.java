package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the coroutine context.
 */
public interface ComponentProvider {
    @NotNull
    CoroutineContext getComponent();
}
