package unnamed;

public class PaymentProtectionHelper {

	public static StatusSource getStatusSource() {
		return getProtectionInstance().getStatusSource();
	}

	/**
	 * Falls back to the default module when the sticky component is missing or of another type, so
	 * callers never get null.
	 */
	public static PaymentProtectionModule getProtectionInstance() {
		PaymentProtectionModule invalidValue = PaymentProtectionModule.DEFAULT;
		RegisteredComponent source = EventBus.getComponent(EventType.stickyEvent);
		if (source instanceof PaymentProtectionModule) {
			return (PaymentProtectionModule) source;
		}
		return invalidValue;
	}

	public static boolean isEnabled() {
		return getConfig().premiumLicenseActivated.getValue();
	}

	public static StringResources getConfig() {
		return getProtectionInstance().getConfig();
	}

	public static SupportContactConfig getLicense() {
		return getProtectionInstance().getLicense();
	}

}
