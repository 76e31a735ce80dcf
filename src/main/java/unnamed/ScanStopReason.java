package unnamed;

/**
 * Reason why scan was stopped.
 */
public enum ScanStopReason {
	/**
	 * Stopped by the user.
	 */
	BY_USER,
	/**
	 * External storage was unmounted.
	 */
	EXTERNAL_MEDIA_UNMOUNTED,
	/**
	 * Charger was disconnected during "scan on charger" scan.
	 */
	CHARGER_SCAN_CHARGER_DISCONNECTED,
	/**
	 * Another scan was triggered during "scan on charger" scan.
	 */
	CHARGER_SCAN_ANOTHER_SCAN_STARTING,
	/**
	 * Scan took too long.
	 */
	LONG_SCAN
}
