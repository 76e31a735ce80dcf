/*
 * Defines a fixed set of ModuleType values, each built from an upper-case name string when the
 * class is first initialized. Some are kept in public static final fields for other code to
 * reference. The rest are built inside static blocks and not stored, so any lasting effect of
 * those comes only from the ModuleType constructor.
 */
package unnamed;

public class ActivationType3 {
	public static final ModuleType activation = new ModuleType("ACTIVATION");

	public static final ModuleType automaticActivation = new ModuleType("AUTOMATIC_ACTIVATION");

	public static final ModuleType associatedActivation = new ModuleType("ASSOCIATED_ACTIVATION");

	static {
		// Static blocks and field initializers run in textual order, so this instance is built
		// after associatedActivation and before licenseKeyActivation.
		new ModuleType("DEALCODE_ACTIVATION");
	}

	public static final ModuleType licenseKeyActivation = new ModuleType("LICENSE_KEY_ACTIVATION");

	public static final ModuleType licenseUpgradeActivation = new ModuleType("LICENSE_UPGRADE_ACTIVATION");

	public static final ModuleType licenseRefreshModule = new ModuleType("LICENSE_REFRESH_MODULE");

	static {
		new ModuleType("LICENSE_IMPORT_ACTIVATION");
	}

	public static final ModuleType ussdActivation = new ModuleType("USSD_ACTIVATION");

	public static final ModuleType trialActivation = new ModuleType("TRIAL_ACTIVATION");

	public static final ModuleType webActivation = new ModuleType("WEB_ACTIVATION");

	public static final ModuleType webRenew = new ModuleType("WEB_RENEW");

	static {
		// These four are built in sequence, after webRenew and before amazonMarketActivation.
		new ModuleType("GOOGLE_PLAY_BUY_NEW_ACTIVATION");
		new ModuleType("GOOGLE_PLAY_EXTEND_ACTIVATION");
		new ModuleType("GOOGLE_PLAY_SUBSCRIPTION");
		new ModuleType("GOOGLE_PLAY_PURCHASE");
	}

	public static final ModuleType amazonMarketActivation = new ModuleType("AMAZON_MARKET_ACTIVATION");

	public static final ModuleType customizationActivationLink = new ModuleType("CUSTOMIZATION_ACTIVATION_LINK");

	static {
		new ModuleType("CUSTOMIZATION_DEACTIVATION_LINK");
		new ModuleType("CUSTOMIZATION_SHOP_LINK");
	}

	public static final ModuleType customizationActivationInfoLink = new ModuleType("CUSTOMIZATION_ACTIVATION_INFO_LINK");

	static {
		new ModuleType("CUSTOMIZATION_ACTIVATION_TERMS_LINK");
		new ModuleType("STANDALONE_ACTIVATION");
	}

	public static final ModuleType debugLicenseRefreshModule = new ModuleType("DEBUG_LICENSE_REFRESH_MODULE");

}
