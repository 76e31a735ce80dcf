/*
 * Onboarding step that opens the notification-access page only when that access is supported and
 * not yet granted, and call log access is also not granted.
 */
package unnamed;

public class CallFilterPermissionStep extends AnalyticsStep {
    /**
     * True when the checker reports the feature as unsupported or as already granted.
     */
    public final boolean isPermissionNotNeeded() {
        NotificationAccessState permissionChecker = getService(NotificationAccessState.class);
        return !permissionChecker.isSupported() || permissionChecker.isGranted();
    }

    @Override
    public boolean isApplicable() {
        if (isPermissionNotNeeded()) {
            return false;
        }
        CallLogAccess callLogAccess = getService(CallLogAccess.class);
        return !callLogAccess.isAccessGranted();
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("call_filter_grant_notification_access_permission");
    }
}
