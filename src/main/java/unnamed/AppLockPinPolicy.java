/*
 * Applies only while AppLockSettings.isEnabled(1) is false, and showing the page immediately
 * navigates to app_lock_create_pin.
 */
package unnamed;

public class AppLockPinPolicy extends AnalyticsStep {
    public final boolean isPinEnabled() {
        return getComponent(AppLockSettings.class).isEnabled(1);
    }

    @Override
    public boolean isApplicable() {
        return !isPinEnabled();
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("app_lock_create_pin");
    }
}
