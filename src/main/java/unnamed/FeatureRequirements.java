/*
 * Each permission check registers DefaultComponent in the default bundle and three event classes
 * under ConstantProvider.enabled, then returns true.
 */
package unnamed;

public class FeatureRequirements extends LegacyServiceHost {

	@Override
	public boolean checkPermissions() {
		createDefaultBundle().include(DefaultComponent.class);

		createBundle(ConstantProvider.enabled).include(SecurityEventReporter.class, ScanEventHandler.class, NetworkWarningReporter.class);

		return true;
	}
}
