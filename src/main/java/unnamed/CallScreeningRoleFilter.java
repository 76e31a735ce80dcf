package unnamed;

/**
 * Запрашивает роль приложения, автоматически обрабатывающего входящие вызовы.
 */
public class CallScreeningRoleFilter extends AnalyticsStep {
    /**
     * The step counts as done once the call screening role is held.
     */
    @Override
    public boolean isApplicable() {
        CallLogAccess callLogAccess = getModule(CallLogAccess.class);
        return callLogAccess.hasCallScreeningRole(false);
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        CallLogAccess callLogAccess = getModule(CallLogAccess.class);
        // The request is recorded before the analytics name is set.
        callLogAccess.setCallScreeningRoleRequested(true);
        navigate("call_filter_grant_call_screening_role");
    }
}
