/*
 * Shows the overlay-permission page only while a permission component exists, is available and is
 * not yet granted, navigating there when the page appears.
 */
package unnamed;

/**
 * Wizard step for granting AppLock overlay permission.
 */
public class OverlayPermissionStep3 extends AnalyticsStep {

    @Override
    public boolean isApplicable() {
        return !isStepComplete();
    }

    public final boolean isStepComplete() {
        PermissionComponent component = findComponent(DeprecatedPageContract.class);
        return component == null || !component.isAvailable() || component.isGranted();
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("app_lock_grant_overlay_permission");
    }
}
