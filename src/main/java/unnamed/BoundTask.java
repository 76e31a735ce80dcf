/*
 * Runnable that captures an EventUploader, a pd6 target, a delay and a callback. When run, it
 * passes all four to EventUploader.attemptUpload, so an upload attempt can be scheduled for later.
 */
package unnamed;

public final class BoundTask implements Runnable {

	public final EventUploader owner;
	public final pd6 target;
	public final int delay;
	public final Runnable callback;

	public BoundTask(EventUploader owner, pd6 transportContext, int delay, Runnable callback) {
		this.owner = owner;
		this.target = transportContext;
		this.delay = delay;
		this.callback = callback;
	}

	public static Runnable create(
		EventUploader owner, pd6 transportContext, int delay, Runnable callback) {
		return new BoundTask(owner, transportContext, delay, callback);
	}

	@Override
	public void run() {
		EventUploader.attemptUpload(owner, target, delay, callback);
	}
}
