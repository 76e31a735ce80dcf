/*
 * Applies only when the IconToggleItem feature is enabled and not every APP_LOCK permission is
 * enabled; showing it navigates to the permission grant page.
 */
package unnamed;

public class AppLockGate extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("app_lock_grant_runtime_permissions");
    }

    @Override
    public boolean isApplicable() {
        return !isPermissionMissing();
    }

    public final boolean isPermissionMissing() {
        return !getFeature(IconToggleItem.class).isEnabled()
                || getService(PermissionChecker.class).isAllEnabled(AppLockPermissions.APP_LOCK);
    }
}
