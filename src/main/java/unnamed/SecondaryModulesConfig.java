/*
 * Adds SecurityReportNotificationFeature in a bundle created with ConstantProvider.enabled and
 * reports success.
 */
package unnamed;

public class SecondaryModulesConfig extends LegacyServiceHost {

	@Override
	public boolean initialize() {
		createBundle(ConstantProvider.enabled).addFeatures(SecurityReportNotificationFeature.class);
		return true;
	}
}
