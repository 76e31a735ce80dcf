package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs the wrapped Runnable on the calling thread and marks the task as finished afterwards.
 */
public final class RunnableCallTask extends FutureTaskBase implements Callable<Void> {

	public RunnableCallTask(final Runnable runnable) {
		super(runnable);
	}

	@Override
	public Void call() {
		// The runner is published before the wrapped Runnable runs and cleared once it finishes,
		// even when it throws.
		runner = Thread.currentThread();
		try {
			runable.run();
		} finally {
			// The state is set to NORMAL in the finally block, so a task that throws is still
			// marked finished.
			lazySet(NORMAL);
			runner = null;
		}
		return null;
	}
}
