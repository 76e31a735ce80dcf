package unnamed;

/**
 * Delegates to the TimeProvider of the service locator.
 */
@Deprecated
public class LegacyTimestampProvider implements LegacyContract2 {
	public long getTimestamp() {
		// Returns the time provider's offset in milliseconds as the timestamp.
		return ServiceLocator.getService(TimeProvider.class).getOffsetMillis();
	}
}
