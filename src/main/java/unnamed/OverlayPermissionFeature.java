package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

/**
 * Used for getting or setting the overlay permission state
 */
@RequiresApi(Build.VERSION_CODES.M)
@Deprecated
public class OverlayPermissionFeature extends IntentRedirectActivity implements OverlayPermission {

    /**
     * Retrieves the {@link ServiceHandler} used for forwarding the state events.
     *
     * @return the reference to the {@link ServiceHandler}
     */
    @Override
    public ServiceHandler<Boolean> getStateChangedEvent() {
        return EventType.overlayPermissionStateUpdateEvent;
    }

    /**
     * Checks is current feature is enabled.
     *
     * @return boolean value: feature is enabled or not.
     */
    @Override
    public boolean isFeatureEnabled() {
        return getService(DisplayHelper.class).isOverlayAllowed();
    }

    /**
     * Prepares the intent which should be used to start another activity.
     *
     * @return prepared intent
     */
    @Override
    public Intent createIntent() {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.fromParts("package", getService(DeviceInfo2.class).getPackageName(), null));
    }

    /**
     * Retrieves the class object.
     *
     * @return the class object
     */
    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return OverlayPermission.class;
    }
}
