/*
 * Gives static access to the latest sticky SessionConfig event and its three stores. When the last
 * event is not a SessionConfig, SessionConfig.EMPTY is used instead, so none of these methods use
 * a missing event.
 */
package unnamed;

public class PaymentProtectionHelper {

	public static DealConfig getStatusSource() {
		return getProtectionInstance().getPrimaryStore();
	}

	public static SessionConfig getProtectionInstance() {
		SessionConfig invalidValue = SessionConfig.EMPTY;
		StatusListener2 source = EventBus2.getLast(EventType.stickyEvent);
		if (source instanceof SessionConfig) {
			return (SessionConfig) source;
		}
		return invalidValue;
	}

	/**
	 * Reads premium activation from the secondary store.
	 */
	public static boolean isEnabled() {
		return getConfig().premiumLicenseActivated.isActive();
	}

	public static StringResources getConfig() {
		return getProtectionInstance().getSecondaryStore();
	}

	public static SupportContactConfig getLicense() {
		return getProtectionInstance().getTertiaryStore();
	}

}
