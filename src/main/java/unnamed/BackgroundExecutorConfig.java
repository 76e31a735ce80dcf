/*
 * Declares a config option that holds a background Executor under a fixed key, plus a method that
 * takes and returns a nullable executor.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public interface BackgroundExecutorConfig extends androidx.camera.core.impl.ReadableConfig {
    androidx.camera.core.impl.Config.Option<Executor> BACKGROUND_EXECUTOR = androidx.camera.core.impl.Config.Option.create("camerax.core.thread.backgroundExecutor", Executor.class);

    @Nullable
    Executor withBackgroundExecutor(@Nullable Executor executor);
}
