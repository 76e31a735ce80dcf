package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

import java.util.concurrent.Executor;

/** Stores information of {@link Executor} for background tasks, like File I/O. */
public interface IoExecutorConfig extends ReadableConfig {
    /** Option: Sets the {@link Executor} for background tasks */
    Config.Option<Executor> IO_EXECUTOR_OPTION = Config.Option.create("camerax.core.io.ioExecutor", Executor.class);
}
