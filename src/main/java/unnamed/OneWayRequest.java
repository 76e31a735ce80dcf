package unnamed;

import android.os.Bundle;

/**
 * A one way request that only expects an acknowledgement.
 */
public final class OneWayRequest extends TypedRequest<Void> {
	private static final String ACK_KEY = "ack";

	/**
	 * Creates a one way request; the second argument is ignored.
	 */
	public OneWayRequest(int oneWayMessageId, int unused, Bundle arguments) {
		super(oneWayMessageId, 2, arguments);
	}

	@Override
	public final boolean isOneWay() {
		return true;
	}

	@Override
	public final void handleResponse(Bundle response) {
		// A missing ack key counts as false, so the request fails with code 4.
		if (response.getBoolean(ACK_KEY, false)) {
			complete(null);
		} else {
			fail(new CodedException(4,
					"Invalid response to one way request"));
		}
	}
}
