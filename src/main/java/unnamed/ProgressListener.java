package unnamed;

/**
 * Listener receiving integer progress updates.
 */
public interface ProgressListener extends BaseListener
{
	/**
	 * Value of progress.
	 *
	 * @param progress value of progress
	 */
	void onProgress(int progress);
}
