/*
 * Permission step that applies only while some call permission group is still not granted; when
 * shown, it navigates straight to the runtime permission screen.
 */
package unnamed;

public class CallFilterPermissionStep2 extends AnalyticsStep {

    @Override
    public boolean isApplicable() {
        return !isPermissionGranted();
    }

    public final boolean isPermissionGranted() {
        return getComponent(PermissionChecker.class).areAllGroupsGranted(PermissionGroups2.getCallPermissions());
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("call_filter_grant_runtime_permissions");
    }
}
