package unnamed;

/**
 * Result callback that ignores the task result and always yields null.
 */
public final class NullResultAdapter implements TaskChain.ResultCallback {
	@Override
	public final Object apply(TaskResult taskResult) {
		return null;
	}
}
