/*
 * Reports the location feature's state as a FeatureState built from an enabled flag and a
 * not-blocked flag. The remaining accessors route context and component lookups through
 * LegacyExtensionsKt helpers.
 */
package unnamed;

import android.Manifest;
import android.content.Context;

public class LocationStatusProvider extends BaseConnectionState implements ComponentHolder2 {

    public LocationStatusProvider() {
        super(ConnectionStateKeys.LOCATION);
    }

    @Override
    public FeatureState getLocationStatus() {
        // With location settings disabled the status stays enabled; with them enabled it needs
        // both fine-location permission and high-accuracy mode, e.g. settings on, permission
        // granted, low accuracy gives false.
        boolean isEnabled = true;

        if (ServiceLocator.getComponent(LocationSettings.class).isEnabled()) {
            final PermissionChecker permissionChecker = (PermissionChecker) getEntry(PermissionChecker.class);
            final boolean hasPermission = permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION);
            isEnabled = hasPermission && ServiceLocator.getComponent(LocationSettings.class).isHighAccuracy();
        }

        // The second flag is the inverse of the base class's isBlocked.
        return new FeatureState(isEnabled, !isBlocked());
    }

    public ComponentHolder getComponentHolder() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T getEntry(Class<T> component) {
        return LegacyExtensionsKt.getSettingsComponent(this, component);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getProvider(Class<T> component) {
        return LegacyExtensionsKt.getComponent(this, component);
    }

    public <T extends ObjectResolver> T getLazy(Class<T> component) {
        return LegacyExtensionsKt.getRepository(this, component);
    }

    public <T extends ObjectResolver> T getOptional(Class<T> component) {
        return LegacyExtensionsKt.getCallComponent(this, component);
    }
}
