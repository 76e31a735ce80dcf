/*
 * Shows the credential check for data handed to this page, runs it through the LogStateSource
 * module, and reports the outcome to analytics before completing with a result code. The
 * credentials field is set by loadCredentials and read later by buildCheckOperation, so it must be
 * set before the operation runs.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.LoginIdentityType;
import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("2.1 - check credentials operation")
public class CheckCredentialsOperation extends RequestHost {

    public AccountInfo2 credentials;

    /**
     * Keeps any earlier credentials when getData returns null, rather than clearing them.
     */
    public final void loadCredentials() {
        AccountInfo2 loaded = (AccountInfo2) getData();
        if (loaded != null) {
            credentials = loaded;
        }
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        loadCredentials();
        if (credentials != null) {
            navigate("check_credentials");
            runOperation(new OperationBuilder<AccountStatus.AccountState>()
                    .withOperation(this::buildCheckOperation)
                    .onSuccess(this::onAccountStateReceived)
                    .onFailure(this::onCheckCredentialsFailed));
        } else {
            // Without credentials no check runs, and the page completes at once with code 0.
            complete(0, null);
        }
    }

    private Operation buildCheckOperation() {
        return getModule(LogStateSource.class).checkCredentials(credentials);
    }

    private void onAccountStateReceived(AccountStatus.AccountState accountState) {
        new AnalyticsBuilder()
                .forSuccess(LoginIdentityType.EMAIL, LoginOutcome.LoginStep.AUTHENTICATION)
                .put("state", accountState == AccountStatus.AccountState.ACTIVE ?
                        "active" :
                        "unconfirmed")
                .send(new LoginOutcome());

        complete(-1, null);
    }

    private void onCheckCredentialsFailed(Long errorCode) {
        new AnalyticsBuilder()
                .forFailure(LoginIdentityType.EMAIL, LoginOutcome.LoginStep.AUTHENTICATION, errorCode)
                .send(new LoginOutcome());

        // Failures complete with -100 and pass the error code on, after the failure event is sent.
        complete(-100, errorCode);
    }
}
