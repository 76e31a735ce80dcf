package unnamed;

/**
 * Calls the owner's listener, if any, while holding the owner's lock.
 */
public final class SyncedCallbackRunnable implements Runnable {
	public final CompletionListener2 completionListener;

	public SyncedCallbackRunnable(CompletionListener2 completionListener2) {
		this.completionListener = completionListener2;
	}

	@Override
	public final void run() {
		// The listener is read and called under the owner's lock, so it cannot change between the
		// null check and the call while setters use that lock too.
		synchronized(CompletionListener2.getLock(this.completionListener)) {
			if (CompletionListener2.getListener(this.completionListener) != null) {
				CompletionListener2.getListener(this.completionListener).b();
			}
		}

	}
}
