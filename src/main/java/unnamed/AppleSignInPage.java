/*
 * Runs an external-browser sign-in as a small state machine. The first advanceState call opens the
 * authorization URI in the browser, and the next one starts observing the server task that records
 * the outcome. The task result ends the page with a user id, an error code or a cancel, and each
 * step also sends analytics and monitor events. onCreate must run first, since it resolves the
 * activity and config that the later steps read.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commoncore.common.entities.LoginIdentityType;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

/**
 * Displays Apple authorization page in the external browser of the device
 */
@FirstDive("MyPortal - Apple Sign In")
public class AppleSignInPage extends WaitPageFragment {

    /**
     * Result codes handed to finishWithResult and finishWithCode; FAILED carries the parsed error
     * code as its payload.
     */
    private static final int RESULT_OK = -1;
    private static final int CANCELED = 0;
    private static final int FAILED = -100;

    public AuthConfig authConfig;
    public AuthenticatedActivity authenticatedActivity;
    public AuthPageState state = AuthPageState.READY;

    @Override
    public int getLayoutId() {
        return R.layout.sso_page_external_auth;
    }

    @Override
    public void advanceState() {
        super.advanceState();

        // Only READY and AWAITING_WEB_RESPONSE advance. In PORTAL_SYNC, further calls run only the
        // superclass step, so the task is not observed a second time.
        if (AuthPageState.READY == state) {
            setState(AuthPageState.AWAITING_WEB_RESPONSE);
            openAuthUrl();
        } else if (AuthPageState.AWAITING_WEB_RESPONSE == state) {
            setState(AuthPageState.PORTAL_SYNC);
            observeSsoResult();
            EventReporter.forComponent(SsoMonitorComponent.class).withParam("sso_param_key_type", SsoMonitorComponent.LoginMethod.APPLE).report("SSOC");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarView) getActivity()).showLogoHideTitle();
        ((ActionBarView) getActivity()).getBackButton().setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resetting to READY on each creation restarts the flow from the browser step.
        state = AuthPageState.READY;
        authenticatedActivity = resolveComponent(AuthenticatedActivity.class);
        authConfig = authenticatedActivity.getAuthConfig();
    }

    public final void setState(@NonNull final AuthPageState newState) {
        state = newState;
    }

    public final void observeSsoResult() {
        // The observer is bound to the view lifecycle, so results stop arriving once the view is
        // destroyed. Calling this before the view exists fails.
        resolveComponent(TaskStatusFetcher.class).fetchTaskStatus(authConfig.getTaskId()).observe(getViewLifecycleOwner(), this::onSsoResult);
    }

    public final void openAuthUrl() {
        LanguageRepository localizationService = resolveComponent(LanguageRepository.class);
        String lang = localizationService.getCurrentLanguage().getCode();
        Uri uri = authenticatedActivity.buildAuthUri(lang);
        BrowserUtils.openUri(getContext(), uri);
        EventReporter.forComponent(SsoMonitorComponent.class).withParam("sso_param_key_type", SsoMonitorComponent.LoginMethod.APPLE).report("SSOR");
    }

    private void onSsoResult(TaskStatusResult result) {
        // Success needs both a finished status and a non-blank value, which becomes the user id. A
        // finished task with a blank value falls through to the cancel branch.
        if (result.getStatus() == TaskStatusResult.Status.STATUS_FINISHED &&
                !StringUtils.isBlank(result.getValue())) {

            String uid = result.getValue();

            authenticatedActivity.saveUsername(uid);
            finishWithResult(RESULT_OK, uid);
            new AnalyticsBuilder()
                    .success(LoginIdentityType.APPLE, LoginOutcome.LoginStep.GET_TASK_STATUS)
                    .sendTo(new LoginOutcome());
            EventReporter.forComponent(SsoMonitorComponent.class).withParam("sso_param_key_type", SsoMonitorComponent.LoginMethod.APPLE).report("MTS");

        } else if (result.getStatus() == TaskStatusResult.Status.STATUS_ECP_ERROR) {
            // An error code that cannot be parsed becomes 0, so the FAILED result still carries a
            // number.
            long errCode = StringUtils.parseLongOrDefault(result.getErrorCode(), 0L);
            finishWithResult(FAILED, errCode);
            new AnalyticsBuilder()
                    .error(LoginIdentityType.APPLE, LoginOutcome.LoginStep.GET_TASK_STATUS, errCode)
                    .sendTo(new LoginOutcome());
            EventReporter.forComponent(SsoMonitorComponent.class).withParam("sso_param_key_type", SsoMonitorComponent.LoginMethod.APPLE).report("MTEC");

        } else {
            // Any other status, including unfinished ones, is reported as a user cancel.
            finishWithCode(CANCELED);
            new AnalyticsBuilder()
                    .failure(LoginIdentityType.APPLE, LoginOutcome.LoginStep.GET_TASK_STATUS, LoginOutcome.FailureReason.USER_CANCEL)
                    .sendTo(new LoginOutcome());
            EventReporter.forComponent(SsoMonitorComponent.class).withParam("sso_param_key_type", SsoMonitorComponent.LoginMethod.APPLE).report("MTE");
        }
    }
}
