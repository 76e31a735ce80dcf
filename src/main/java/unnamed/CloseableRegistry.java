package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * [Legacy] Create registry to store closeable objects. Responsibility to close components is on owner of registry.
 *
 * @param <Base> base type of components.
 */
@Deprecated
public class CloseableRegistry<Base extends LegacyCallback> extends ComponentRegistry<Base> {
    /**
     * Close registered components and clear registry.
     */
    @Override
    public void closeAll() {
        // Iterates over a copy so a callback that registers or unregisters components does not
        // break the loop.
        for (Map.Entry entry : new HashMap<>(getInstances()).entrySet()) {
            try {
                ((LegacyCallback) entry.getValue()).onEvent();
            } catch (Throwable t) {
                Logger2.logWarning(CloseableRegistry.class, "${233}", entry.getKey());
            }
        }
        // Cleared even when some callbacks threw, so the registry is always empty afterwards.
        getInstances().clear();
    }
}
