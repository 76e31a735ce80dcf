/*
 * Executor that runs each task immediately on the calling thread, before execute returns.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {
	@Override
	public final void execute(@NonNull Runnable runnable) {
		runnable.run();
	}
}
