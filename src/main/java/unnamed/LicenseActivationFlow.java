/*
 * Builds the state graph for license activation: fetch licences, then the activation step, then a
 * success page. Error states lead back to earlier states. Each numeric result leads to a state,
 * causes an exit, or is remapped.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("MyEset license activation")
public class LicenseActivationFlow extends BaseStateMachine {
    public LicenseActivationFlow(StateContext context) {
        super(context);
    }

    @Override
    public void buildGraph() {
        GetLicencesOperation getLicencesOperation1 = new GetLicencesOperation();
        GetLicencesErrorEvent licenseManagerOperation = new GetLicencesErrorEvent();
        LicenseActivationStep licensePage = new LicenseActivationStep();
        ActivationSucceededPage licenseActivatedPage = new ActivationSucceededPage();
        ActivationErrorEvent licenseActivationFailedPage = new ActivationErrorEvent();

        setInitialState(getLicencesOperation1);
        addTransition(getLicencesOperation1, -1,licensePage);
        addTransition(getLicencesOperation1, -100,licenseManagerOperation);

        // From the fetch-error state, result 0 exits, result 11 is mapped to -1, and result 3
        // returns to the fetch for another attempt.
        addExit(licenseManagerOperation, 0);
        mapResult(licenseManagerOperation, 11, -1);

        addReturnTransition(licenseManagerOperation, 3, getLicencesOperation1);


        addTransition(licensePage, 10, licenseActivatedPage);
        mapResult(licensePage, -1, 11);

        addExit(licensePage, 0);

        addExit(licenseActivatedPage, -1);

        addReturnTransition(licenseActivatedPage, 0, licensePage);

        // A -100 result from the success page leads to the failure state, whose results 3 and 0
        // both return to the activation step.
        addTransition(licenseActivatedPage, -100, licenseActivationFailedPage);
        addReturnTransition(licenseActivationFailedPage, 3, licensePage);
        addReturnTransition(licenseActivationFailedPage, 0, licensePage);

        addExit(licensePage, 2);
    }
}
