package unnamed;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public final class SchedulerUtils {
    /**
     * Returns the configured background executor, or the given one when none is set. The result
     * may be null.
     */
    @Nullable
    public static Executor resolveExecutor(BackgroundExecutorConfig config,
                                           Executor executor) {
        return config.retrieveOption(BackgroundExecutorConfig.BACKGROUND_EXECUTOR, executor);
    }
}
