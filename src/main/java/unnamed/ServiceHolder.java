/*
 * Exposes a nullable static BackgroundService field; getInstance returns whatever other code has
 * assigned to it.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class ServiceHolder {

    @Nullable
    public static BackgroundService instance;

    @Nullable
    public static final BackgroundService getInstance() {
        return instance;
    }
}
