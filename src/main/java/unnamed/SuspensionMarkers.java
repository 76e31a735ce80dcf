/*
 * Exposes the coroutine suspended marker object through a static accessor.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public class SuspensionMarkers extends CoroutineSupport {

    @NotNull
    public static final Object suspendedMarker() {
        return jc1.COROUTINE_SUSPENDED;
    }
}
