/*
 * Holds at most one pending Operation: complete passes a result to it and clears it, cancel drops
 * it, and both call onReset first.
 */
package unnamed;

/**
 * Helper class for storing a pending operation.
 *
 */
public abstract class PendingResultHolder<T>
{
	public Operation<T> pending;

	public abstract void onReset();

	public void cancel()
	{
		onReset();
		pending = null;
	}

	public void complete(T result)
	{
		onReset();
		if(pending != null)
		{
			pending.add(result);
			pending = null;
		}
	}

	public Operation<T> createPending()
	{
		// Replaces any earlier pending operation without completing it.
		pending = new Operation<>();
		return pending;
	}
}
