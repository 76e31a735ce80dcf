package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs the wrapped Runnable on the calling thread and marks the task as finished afterwards.
 */
public final class RunnableCallTask extends FutureDisposable implements Callable<Void> {

	public RunnableCallTask(final Runnable runnable) {
		super(runnable);
	}

	@Override
	public Void call() {
		// The runner is published before the wrapped Runnable runs and cleared once it finishes,
		// even when it throws.
		runner = Thread.currentThread();
		try {
			runnable.run();
		} finally {
			// The state is set to DONE in the finally block, so a task that throws is still
			// marked finished.
			lazySet(DONE);
			runner = null;
		}
		return null;
	}
}
