package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Runs a continuation in a given executor and propagates the result to a task source.
 *
 * @param <TResult>             The original result type of the task.
 * @param <TContinuationResult> The result type of the continuation.
 */
public final class ContinuationTaskRunner<TResult, TContinuationResult>
		implements FailureListener, CancelListener, TaskResultListener<TContinuationResult>, CompleteListener<TResult> {
	public final Executor executor;
	public final Continuation<TResult, PendingTask<TContinuationResult>> continuation;
	public final CompletionSource<TContinuationResult> completionSource;

	/**
	 * Creates a continuation runner with a source.
	 *
	 * @param executor         the executor in which to run the continuation
	 * @param continuation     the continuation to run
	 * @param completionSource the completion source for the continuation's result
	 */
	public ContinuationTaskRunner(
			@NonNull Executor executor,
			@NonNull Continuation<TResult, PendingTask<TContinuationResult>> continuation,
			@NonNull CompletionSource<TContinuationResult> completionSource) {

		this.executor = executor;
		this.continuation = continuation;
		this.completionSource = completionSource;
	}

	@Override
	public final void onComplete(@NonNull final PendingTask<TResult> previous) {
		// Runs the continuation on the given executor, not on the thread that completed the
		// previous task.
		executor.execute(new ContinuationRunner(this, previous));
	}

	@Override
	public final void onFailure(@NonNull Exception exception) {
		// Failures, results and cancellation are passed straight to the completion source without
		// touching the executor.
		completionSource.setException(exception);
	}

	@Override
	public final void onUnsupported() {
		// Reaching this callback is always an error for this runner.
		throw new UnsupportedOperationException();
	}

	@Override
	public final void onResult(TContinuationResult result) {
		completionSource.setResult(result);
	}

	@Override
	public final void onCanceled() {
		completionSource.setCancelled();
	}
}
