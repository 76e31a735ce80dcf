/*
 * Unchecked exception with no message or cause, so callers do not need to declare it.
 */
package unnamed;

public class ProtectionRuntimeException extends RuntimeException {

	public ProtectionRuntimeException() {
		super();
	}

}
