/*
 * Analytics step for the call screening role. It counts as done once CallLogAccess reports the
 * role held, and on start it marks the role as requested and sets its analytics name.
 */
package unnamed;

/**
 * Запрашивает роль приложения, автоматически обрабатывающего входящие вызовы.
 */
public class CallScreeningRoleFilter extends AnalyticsStep {
    @Override
    public boolean isDone() {
        CallLogAccess callLogAccess = getModule(CallLogAccess.class);
        return callLogAccess.hasCallScreeningRole(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        CallLogAccess callLogAccess = getModule(CallLogAccess.class);
        callLogAccess.setCallScreeningRoleRequested(true);
        setAnalyticsName("call_filter_grant_call_screening_role");
    }
}
