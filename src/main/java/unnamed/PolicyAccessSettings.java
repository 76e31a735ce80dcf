/*
 * Wizard entry for the notification policy access permission. It reports whether the permission is
 * granted, names the event raised when that changes, and builds the intent that opens the system
 * settings screen for granting it.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

/**
 * API 23 is where isNotificationPolicyAccessGranted and this settings action were added.
 */
@RequiresApi(23)
@Deprecated
public class PolicyAccessSettings extends IntentRedirectActivity implements LegacyDelegate {
    @Override
    public ServiceHandler<Boolean> getStateChangedEvent() {
        return EventType.NOTIFICATION_POLICY_ACCESS_CHANGED;
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return LegacyDelegate.class;
    }

    @Override
    public boolean isFeatureEnabled() {
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing NotificationManager counts as not granted rather than failing.
        return manager != null && manager.isNotificationPolicyAccessGranted();
    }

    @Override
    public Intent createIntent() {
        return new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
    }
}
