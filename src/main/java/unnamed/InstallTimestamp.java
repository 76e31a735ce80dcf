/*
 * Singleton that reads the time provider's offset time once, at injection, and keeps it.
 */
package unnamed;

import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds timestamp of the instance creation time.
 */
@Singleton
public class InstallTimestamp {
    public final long installTime;

    @Inject
    public InstallTimestamp(@NonNull TimeProvider timeProvider) {
        // Read only here, so later calls always return this first value.
        installTime = timeProvider.getOffsetMillis();
    }

    public long getInstallTime() {
        return installTime;
    }
}
