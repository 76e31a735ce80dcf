package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("4.1 - verify email operation")
public class VerifyEmailTask extends RequestHost {
    private Operation createVerification(boolean forceRefresh) {
        LogStateSource logStateSource = getComponent(LogStateSource.class);
        return logStateSource.verifyEmail(forceRefresh);
    }

    /**
     * An active account sets result -1; any other state, including null, sets result 8.
     */
    private void onActiveStateChanged(AccountStatus.AccountState accountState) {
        if (accountState == AccountStatus.AccountState.ACTIVE) {
            complete(-1, null);
        } else {
            complete(8, null);
        }
    }

    /**
     * Result -100 carries the retry delay to the listener instead of ending the task.
     */
    private void onRetryDelay(Long delay) {
        complete(-100, delay);
    }

    @Override
    public void onPageShown() {
        super.onPageShown();

        navigate("verify_email");
        // Only a Boolean TRUE input forces a refresh; null or any other input means false.
        boolean shouldUpdate = Boolean.TRUE.equals(getData());
        startRequest(new OperationBuilder<>()
                .setOperation(() -> this.createVerification(shouldUpdate))
                .onResult(accountState -> this.onActiveStateChanged(accountState))
                .onDelay(delay -> this.onRetryDelay(delay)));
    }
}
