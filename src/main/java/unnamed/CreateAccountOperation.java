/*
 * When the page is shown, it asks LicenseService to create an account from the credentials passed
 * as page data. On success it sends the ACCOUNT_CREATED analytics event and completes with -1. On
 * failure it completes with -100 and the error value.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("3.1 - create account operation")
public class CreateAccountOperation extends RequestHost {

    private Operation createAccountStep(StringPair2 credentials) {
        return getService(LicenseService.class).createAccount(credentials);
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("create_account_operation");
        // The page data must be a StringPair2, or this cast throws.
        StringPair2 credentials = (StringPair2) getData();

        startRequest(new OperationBuilder<AccountInfo>()
                .setAction(() -> createAccountStep(credentials))
                .onSuccess(this::onAccountCreated)
                .onError(this::onAccountError));
    }

    private void onAccountCreated(AccountInfo result) {
        Analytics.newScreenEvent().
                put("wizardId", ClassNames.getName(getNavigator().getClass())).
                send(MyEsetStep.ACCOUNT_CREATED);

        complete(-1, null);
    }

    private void onAccountError(Long result) {
        complete(-100, result);
    }

}
