/*
 * Decides whether the call-log permission step applies and, once it is shown, navigates to the
 * grant page.
 */
package unnamed;

public class CallFilterPermissionCheck extends AnalyticsStep {

    /**
     * True when filtering the call-log permissions for missing ones returns an empty result;
     * isApplicable needs this to be false.
     */
    public final boolean hasNoCallLogRules() {
        return get(PermissionCache.class).filterWithMissing(PermissionGroups2.getCallLogPermissions()).isEmpty();
    }

    @Override
    public boolean isApplicable() {

        return !hasNoCallLogRules()
                && !get(AppSettings2.class).get(AppSettings2.optInEnabled)
                && !get(CallLogAccess.class).hasAccess();
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("call_filter_grant_call_log_permissions");
    }
}
