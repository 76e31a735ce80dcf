/*
 * Reports the protected feature's status, where the second state value is the inverse of
 * isBlocked.
 */
package unnamed;

public class ProtectedFeatureComponent extends BaseConnectionState {
    public ProtectedFeatureComponent() {
        super(FeatureId.PROTECTED_FEATURE);
    }

    @Override
    public FeatureState computeStatus() {
        // When the remote flag is enabled, allowed depends on Google Play availability; when the
        // flag is off, allowed is true.
        boolean allowed = RemoteFeatureFlags.getInstance().enabled ? FeatureGate.isGooglePlayAvailable() : true;
        return new FeatureState(allowed, !isBlocked());
    }

    @Override
    public boolean isAvailable() {
        return RemoteFeatureFlags.getInstance().enabled;
    }
}
