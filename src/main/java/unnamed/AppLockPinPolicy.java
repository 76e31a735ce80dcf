/*
 * Marks this analytics step active only while the app-lock settings report isEnabled(1) as false,
 * and logs an event when it completes.
 */
package unnamed;

public class AppLockPinPolicy extends AnalyticsStep {
    public final boolean isPinEnabled() {
        return getComponent(AppLockSettings.class).isEnabled(1);
    }

    @Override
    public boolean isActive() {
        return !isPinEnabled();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        logEvent("app_lock_create_pin");
    }
}
