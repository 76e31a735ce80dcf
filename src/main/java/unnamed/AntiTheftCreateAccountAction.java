package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

/**
 * Creates a new antitheft account from the email / password pair passed as argument.
 */
@AnalyticsName("DONT_TRACK")
public class AntiTheftCreateAccountAction extends unnamed.RequestHost {
    /**
     * Runs create account operation.
     *
     * @return Operation that progress, return results and can be cancelled.
     */
    private Operation runCreateAccount(StringPair2 antTheftAccountInfo) {
        return getComponentForFragment(AntiTheftService.class).createAccount(antTheftAccountInfo);
    }

    /**
     * Callback to handle errors of API call (@ref runCreateAccount)
     *
     * @param err Error info.
     */
    private void onCreateAccountError(AccountInfo err) {
        // -1 marks the failed state; the error details are not passed on.
        setState(-1, null);
    }

    /**
     * Callback periodically called by API (@ref runCreateAccount) to publish progress of call.
     *
     * @param progress Progress
     */
    private void onCreateAccountProgress(Long progress) {
        // -100 marks a progress update, with the progress value as payload.
        setState(-100/*progress*/, progress);
    }

    @Override
    public void start() {
        super.start();

        sendEvent("antitheft_create_account_in_operation_progress");

        // The argument must be a StringPair2 holding the account credentials, or this cast fails.
        StringPair2 antitheftAccountInfo = (StringPair2) getArgument();

        // Captured so the lambdas below call this instance's callbacks.
        AntiTheftCreateAccountAction that = this;

        startRequest(
                new OperationBuilder<>()
                        .withOperation(() -> that.runCreateAccount(antitheftAccountInfo))
                        .onError(err -> that.onCreateAccountError(err))
                        .onProgress(progress -> that.onCreateAccountProgress(progress)));
    }
}
