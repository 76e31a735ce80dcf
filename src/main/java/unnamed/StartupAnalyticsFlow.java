package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Startup")
public class StartupAnalyticsFlow extends BaseStateMachine {
    public StartupAnalyticsFlow(StateContext stateContext) {
        super(stateContext);
    }

    /**
     * Each transition maps a step and its result code to the next step; -1 is used as the normal
     * forward result throughout.
     */
    @Override
    public void buildGraph() {
        EntryStep entryStep = new EntryStep();
        IntroStep introStep = new IntroStep();
        LockStep lockStep = new LockStep();
        EulaDetailStep eulaDetailStep = new EulaDetailStep();
        UserConsentStep userConsentStep = new UserConsentStep();
        SelectEmailStep selectEmailStep = new SelectEmailStep();
        ConsentStep consentStep = new ConsentStep();
        CheckMyEsetErrorStep checkMyEsetErrorStep = new CheckMyEsetErrorStep();
        EmailVerifiedStep emailVerifiedStep = new EmailVerifiedStep();
        LicenseKeyActivationStep2 licenseKeyActivationStep2 = new LicenseKeyActivationStep2();
        MyEsetLoginState myEsetLoginState = new MyEsetLoginState();
        AmazonUserIdStep amazonUserIdStep = new AmazonUserIdStep();
        DeviceStep deviceStep = new DeviceStep();
        PermissionsStep permissionsStep = new PermissionsStep();
        MuiSupportModule muiSupportModule = new MuiSupportModule();
        ActivationWizardStep activationWizardStep = new ActivationWizardStep();
        ActivationCheckStep activationCheckStep = new ActivationCheckStep();
        RegistrationEditPage registrationEditPage = new RegistrationEditPage();
        ActivationStepScreen activationStepScreen = new ActivationStepScreen();
        ActivationErrorPage2 activationErrorPage2 = new ActivationErrorPage2();
        ReviewStep reviewStep = new ReviewStep();
        TrialActivationStep trialActivationStep = new TrialActivationStep();
        GrantManageStorageStep grantManageStorageStep = new GrantManageStorageStep();
        StartupWizardFinishedPage2 finishPageV2 = new StartupWizardFinishedPage2();
        SubscriptionWizardStep subscriptionWizardStep = new SubscriptionWizardStep();
        LicenseStepScreen licenseStepScreen = new LicenseStepScreen();
        LicenseKeyStep licenseKeyStep = new LicenseKeyStep(false);
        FinishStep finishStep = new FinishStep();


        // The flow starts at the intro step, not at entryStep.
        setInitialState(introStep);

        /** Defining transitions between pages. */
        addTransition(introStep, -1, userConsentStep);
        addTransition(introStep, 1, eulaDetailStep);
        // transitionOnResult edges lead back to an earlier step, for example the EULA details
        // return to the intro.
        addReturnTransition(eulaDetailStep, -1, introStep);
        addTransition(userConsentStep, -1, entryStep);
        addReturnTransition(userConsentStep, 0, introStep);
        addTransition(entryStep, -1, lockStep);
        addTransition(entryStep, 1, selectEmailStep);
        addTransition(lockStep, -1, permissionsStep);
        addTransition(permissionsStep, -1, muiSupportModule);
        addTransition(muiSupportModule, -1, myEsetLoginState);
        // myEsetLoginState has several outgoing codes (15, 11, -1, 2), so a result code must be
        // unique per step.
        addTransition(myEsetLoginState, 15, selectEmailStep);
        addTransition(selectEmailStep, 8, consentStep);
        addTransition(selectEmailStep, -1, amazonUserIdStep);
        addTransition(consentStep, 11, emailVerifiedStep);
        // Results 11 and -1 from consentStep both lead to emailVerifiedStep.
        addTransition(consentStep, -1, emailVerifiedStep);
        addTransition(consentStep, 5, myEsetLoginState);
        addTransition(consentStep, -100, checkMyEsetErrorStep);
        addReturnTransition(checkMyEsetErrorStep, 3, consentStep);
        addTransition(checkMyEsetErrorStep, 0, emailVerifiedStep);
        addTransition(emailVerifiedStep, 2, licenseKeyActivationStep2);
        addTransition(emailVerifiedStep, 8, consentStep);
        addTransition(emailVerifiedStep, -1, amazonUserIdStep);
        addTransition(licenseKeyActivationStep2, -1, finishPageV2);
        addReturnTransition(licenseKeyActivationStep2, 0, emailVerifiedStep);
        addTransition(licenseKeyActivationStep2, -4, myEsetLoginState);
        addTransition(myEsetLoginState, 11, amazonUserIdStep);
        addTransition(myEsetLoginState, -1, reviewStep);
        addTransition(myEsetLoginState, 2, licenseKeyStep);
        addTransition(amazonUserIdStep, -1, activationWizardStep);
        addTransition(amazonUserIdStep, -5, deviceStep);
        addTransition(activationWizardStep, -1, activationCheckStep);
        addTransition(activationWizardStep, -2, activationCheckStep);
        addTransition(activationCheckStep, -3, registrationEditPage);
        addTransition(activationCheckStep, -2, activationErrorPage2);
        addTransition(activationCheckStep, -1, reviewStep);
        addTransition(reviewStep, -1, grantManageStorageStep);
        addTransition(reviewStep, 7, trialActivationStep);
        addTransition(trialActivationStep, -1, grantManageStorageStep);
        addTransition(activationCheckStep, -4, licenseStepScreen);
        addTransition(licenseStepScreen, -1,  grantManageStorageStep);
        addTransition(licenseStepScreen, 2, licenseKeyStep);
        addTransition(licenseKeyStep, -1, grantManageStorageStep);
        addReturnTransition(licenseStepScreen, 0, selectEmailStep);
        addTransition(registrationEditPage, -1, activationStepScreen);
        addReturnTransition(registrationEditPage, 0, selectEmailStep);
        addTransition(activationStepScreen, -1, grantManageStorageStep);
        addReturnTransition(activationErrorPage2, 3, myEsetLoginState);
        // When the error page gives any other result, transitionOnDefault falls back to the login
        // step.
        addReturnTransition(activationErrorPage2, 0, myEsetLoginState);
        addReturnTransition(deviceStep, 3, amazonUserIdStep);
        addReturnTransition(deviceStep, 0, amazonUserIdStep);
        addTransition(finishPageV2, 4, subscriptionWizardStep);
        addTransition(subscriptionWizardStep, -1, finishStep);
        // There are two end points, finishStep and finishPageV2, both ending on -1; finishPageV2
        // moves to the subscription wizard only on result 4.
        addExit(finishStep, -1);
        addTransition(grantManageStorageStep, -1, finishPageV2);
        addExit(finishPageV2, -1);
    }
}
