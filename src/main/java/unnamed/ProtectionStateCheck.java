/*
 * Check satisfied exactly when the resolved ProtectionStatusProvider2 reports protection.
 */
package unnamed;

public class ProtectionStateCheck extends BaseProtectionCheck {
	@Override
	public boolean isSatisfied() {
		ProtectionStatusProvider2 psp = lookupComponent(ProtectionStatusProvider2.class);
		return psp.isProtected();
	}
}
