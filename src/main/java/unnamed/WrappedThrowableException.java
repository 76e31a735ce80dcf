/*
 * Wraps any Throwable as the cause of an AppException.
 */
package unnamed;

public class WrappedThrowableException extends AppException {

	public WrappedThrowableException(Throwable e) {
		super(e);
	}

}
