package unnamed;

import io.reactivex.rxjava3.core.Observable;

/**
 * Contract for a component behind a permission. It exposes availability both now and as a stream,
 * an int status, a permission request, lifecycle events and stop.
 */
public interface PermissionGate {
	/**
	 * getStatus is expected to return one of these three values, from -1 to 1.
	 */
	int STATUS_ERROR = -1;
	int STATUS_IDLE = 0;
	int STATUS_ACTIVE = 1;

	Availability getAvailability();

	Observable<Availability> observeAvailability();

	int getStatus();

	void requestPermission();

	Observable<ScreenLifecycle> observeEvents();

	void stop();

	enum Availability {
		AVAILABLE,
		PERMISSION_NEEDED
	}
}
