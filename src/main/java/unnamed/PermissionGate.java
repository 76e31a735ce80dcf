package unnamed;

/**
 * Permission availability and status; the status is -1 error, 0 idle, 1 active.
 */
public interface PermissionGate {
	int STATUS_ERROR = -1;
	int STATUS_IDLE = 0;
	int STATUS_ACTIVE = 1;

	Availability getAvailability();

	Observable2<Availability> observeAvailability();

	int getStatus();

	void requestPermission();

	Observable2<ScreenLifecycle> observeEvents();

	void stop();

	enum Availability {
		AVAILABLE,
		PERMISSION_NEEDED
	}
}
