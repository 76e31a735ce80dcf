package unnamed;

import androidx.camera.core.impl.a0;
import androidx.camera.core.impl.p;

import java.util.concurrent.Executor;

/** Stores information of {@link Executor} for background tasks, like File I/O. */
public interface IoExecutorConfig extends a0 {
    /** Option: Sets the {@link Executor} for background tasks */
    p.a<Executor> IO_EXECUTOR_OPTION = p.a.a("camerax.core.io.ioExecutor", Executor.class);
}
