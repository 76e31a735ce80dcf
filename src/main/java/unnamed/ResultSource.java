package unnamed;

/**
 * Provides a {@link ResultStore}.
 */
public interface ResultSource {
	/**
	 * Get {@link ResultStore} of this source.
	 *
	 * @return the result store.
	 */
	ResultStore getSource();
}
