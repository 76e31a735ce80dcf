package unnamed;

import android.Manifest;
import android.content.Context;

public class LocationStatusProvider extends BaseConnectionState implements ComponentHolder2 {

    public LocationStatusProvider() {
        super(ConnectionStateKeys.LOCATION);
    }

    @Override
    public FeatureState getLocationStatus() {
        boolean isEnabled = true;

        if (ServiceLocator.getComponent(LocationSettings.class).isEnabled()) {
            final PermissionChecker3 permissionChecker = (PermissionChecker3) getEntry(PermissionChecker3.class);
            final boolean hasPermission = permissionChecker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            isEnabled = hasPermission && ServiceLocator.getComponent(LocationSettings.class).isHighAccuracy();
        }

        return new FeatureState(isEnabled, !isBlocked());
    }

    public ComponentHolder getComponentHolder() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public ObjectResolver getEntry(Class component) {
        return LegacyExtensionsKt.getSettingsComponent(this, component);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public ObjectResolver getProvider(Class component) {
        return LegacyExtensionsKt.getComponent(this, component);
    }

    public ObjectResolver getLazy(Class component) {
        return LegacyExtensionsKt.getRepository(this, component);
    }

    public ObjectResolver getOptional(Class component) {
        return LegacyExtensionsKt.getCallComponent(this, component);
    }
}
