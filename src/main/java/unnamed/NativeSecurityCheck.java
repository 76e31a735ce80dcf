/*
 * The condition is met exactly when NativeStatusQuery.isNativeSupported returns true. It is
 * checked afresh on every call, with nothing cached.
 */
package unnamed;

/**
 * BackgroundCondition dependent upon native api
 */
public class NativeSecurityCheck implements BackgroundCondition {
	@Override
	public boolean isConditionMet() {
		if (com.quanorix.ems2.nativeapi.common.NativeStatusQuery.isNativeSupported())
			return true;

		return false;
	}
}
