/*
 * Sets up the notification-access module: registers a bundle whose ready callback builds a
 * SecurityStatusController from the call-filter permissions, restarts the notification listener
 * service when opt-in applies, enables the call screening service on API 29 and above, and
 * registers for AntispamSettings. Always returns true.
 */
package unnamed;

import android.os.Build;

import com.quanorix.antispamcore.core.service.AntispamCallScreeningService;
import com.quanorix.ems.call_filter.core.services.CoreNotificationListenerService;

public class NotificationAccessInitializer extends LegacyServiceHost {

    @Override
    public boolean initialize() {
        NotificationAccessInitializer module = this;
        final boolean isOptIn = isOptInEnabledAndSupported();
        // The lambda is handed to setOnReady rather than called during initialize.
        createBundle(BundleKeys.enabled).setOnReady(() -> module.createSecurityStatusController());

        if (isOptIn) {
            // toggle the listener service off and on again
            final ComponentRegistrar componentRegistrar = getOptional(ComponentRegistrar.class);
            // Disables then re-enables the listener component; the order leaves it enabled at the
            // end.
            componentRegistrar.setEnabled(CoreNotificationListenerService.class, false);
            componentRegistrar.setEnabled(CoreNotificationListenerService.class, true);
        }

        // Only on API level 29 or higher.
        if (Build.VERSION.SDK_INT >= 29) {
            final ComponentRegistrar componentRegistrar = getOptional(ComponentRegistrar.class);
            componentRegistrar.setEnabled(AntispamCallScreeningService.class, true);
        }
        registerListener(AntispamSettings.class);
        return true;
    }

    public final SecurityStatusController createSecurityStatusController() {
        return new SecurityStatusController(CallFilterPermissions.antispamPermission, CallFilterPermissions.getCallPermissions(), CallFilterPermissions.contactsPermissions);
    }

    public final boolean isOptInEnabledAndSupported() {
        // Both the stored opt-in setting and API level 22 or higher are required.
        return getEntry(ComponentHolder3.class).resolve(SettingKeys.optInEnabled).booleanValue() && (Build.VERSION.SDK_INT >= 22);
    }
}
