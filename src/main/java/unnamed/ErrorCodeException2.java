/*
 * LockException that carries an integer error code alongside the message and an optional cause.
 * The code is fixed at construction and read through getErrorCode.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ErrorCodeException2 extends LockException {

	public final int errorCode;

	public ErrorCodeException2(int errorCode, @NonNull String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public ErrorCodeException2(int errorCode, @NonNull String message, @Nullable Throwable cause) {
		super(message, cause);
		this.errorCode = errorCode;
	}
}
