/*
 * Fetches the account licences when the page is shown, through an operation that pairs the module
 * request with a success handler and an error handler. On success, the items become ExpiringValue
 * entries, an analytics event records the navigator's name and the licence count, and the page
 * finishes with -1 and the list. On failure, it completes with -100 and the error code.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

import java.util.List;

@AnalyticsName(value = "1 - get licences operation")
public class GetLicencesOperation extends RequestHost {
    private AsyncRequest fetchLicences() {
        return getModule(AccountLicencesModule.class).getLicences();
    }

    private void onLicencesLoaded(List list) {
        List<ExpiringValue> licences = ExpiringValue.fromItems(list);
        Analytics.newScreenEvent()
                .put("wizardId", AnalyticsLogger2.getAnalyticsName(getNavigator().getClass()))
                .put("resultInt", licences.size())
                .send(MyEsetStep.GET_ACCOUNT_LICENCES);
        finishWithResult(-1, licences);
    }

    private void onLicencesError(Long errorCore) {
        complete(-100, errorCore);
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("get_licences_operation");
        startOperation(new OperationBuilder<>()
                .setRequestFactory(this::fetchLicences)
                .setSuccessHandler(this::onLicencesLoaded)
                .setErrorHandler(this::onLicencesError)
        );
    }
}
