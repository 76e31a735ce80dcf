package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * An Error rather than an Exception, so it escapes ordinary catch (Exception) blocks.
 */
public final class ChainedError extends Error {

	/**
	 * Creates an instance of this class with the specified detail message and
	 * {@code cause}.
	 *
	 * @param message
	 *            the detail message.
	 * @param cause
	 *            the cause of the error.
	 */
	public ChainedError(@NotNull String message, @NotNull Throwable cause) {
		super(message, cause);
	}
}
