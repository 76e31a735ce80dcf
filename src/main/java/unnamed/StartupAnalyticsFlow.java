/*
 * Defines the startup wizard as a state machine. It creates one instance of each step, starts at
 * introStep, and links steps by the result code each step returns. Most forward moves use -1,
 * while other codes branch to side steps or back to earlier ones. Many branches converge on
 * grantManageStorageStep, which leads to finishPageV2. The flow either ends there on -1 or
 * continues on 4 through subscriptionWizardStep to finishStep.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Startup")
public class StartupAnalyticsFlow extends BaseStateMachine {
    public StartupAnalyticsFlow(StateContext stateContext) {
        super(stateContext);
    }

    @Override
    public void defineTransitions() {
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


        // Example with -1 at every step: intro, user consent, entryStep, lockStep, permissions,
        // muiSupportModule, the login state, reviewStep, grantManageStorageStep, finishPageV2,
        // then the end. entryStep is reached only from userConsentStep.
        setStart(introStep);

        /** Defining transitions between pages. */
        transition(introStep, -1, userConsentStep);
        // Result 1 on the intro opens the EULA details, which return to the intro on -1; user
        // consent also returns to the intro on 0.
        transition(introStep, 1, eulaDetailStep);
        transitionOnResult(eulaDetailStep, -1, introStep);
        transition(userConsentStep, -1, entryStep);
        transitionOnResult(userConsentStep, 0, introStep);
        transition(entryStep, -1, lockStep);
        // Result 1 from entryStep skips the lock, permission and login steps and goes straight to
        // email selection.
        transition(entryStep, 1, selectEmailStep);
        transition(lockStep, -1, permissionsStep);
        transition(permissionsStep, -1, muiSupportModule);
        transition(muiSupportModule, -1, myEsetLoginState);
        // From the login state, 15 leads to email selection, 11 to the user-ID step, 2 to
        // licenseKeyStep and -1 to reviewStep.
        transition(myEsetLoginState, 15, selectEmailStep);
        transition(selectEmailStep, 8, consentStep);
        transition(selectEmailStep, -1, amazonUserIdStep);
        transition(consentStep, 11, emailVerifiedStep);
        transition(consentStep, -1, emailVerifiedStep);
        transition(consentStep, 5, myEsetLoginState);
        // Code -100 from consentStep leads to the error check, which returns to consent on 3 or
        // moves on to email verification on 0.
        transition(consentStep, -100, checkMyEsetErrorStep);
        transitionOnResult(checkMyEsetErrorStep, 3, consentStep);
        transition(checkMyEsetErrorStep, 0, emailVerifiedStep);
        // Email verification branches three ways: 2 goes to key activation, 8 back to consent and
        // -1 to the user-ID step. Key activation then finishes on -1, returns to email
        // verification on 0, or goes back to the login state on -4.
        transition(emailVerifiedStep, 2, licenseKeyActivationStep2);
        transition(emailVerifiedStep, 8, consentStep);
        transition(emailVerifiedStep, -1, amazonUserIdStep);
        transition(licenseKeyActivationStep2, -1, finishPageV2);
        transitionOnResult(licenseKeyActivationStep2, 0, emailVerifiedStep);
        transition(licenseKeyActivationStep2, -4, myEsetLoginState);
        transition(myEsetLoginState, 11, amazonUserIdStep);
        transition(myEsetLoginState, -1, reviewStep);
        transition(myEsetLoginState, 2, licenseKeyStep);
        // The user-ID step continues to activation on -1 or goes to deviceStep on -5; deviceStep
        // comes back on 3 or by default.
        transition(amazonUserIdStep, -1, activationWizardStep);
        transition(amazonUserIdStep, -5, deviceStep);
        transition(activationWizardStep, -1, activationCheckStep);
        // Both -1 and -2 from the activation wizard lead to the same check step.
        transition(activationWizardStep, -2, activationCheckStep);
        // The check step fans out: -3 goes to registration editing, -2 to the error page, -1 to
        // review and -4 to the license screen.
        transition(activationCheckStep, -3, registrationEditPage);
        transition(activationCheckStep, -2, activationErrorPage2);
        transition(activationCheckStep, -1, reviewStep);
        transition(reviewStep, -1, grantManageStorageStep);
        // Code 7 from review adds trial activation before the storage grant.
        transition(reviewStep, 7, trialActivationStep);
        transition(trialActivationStep, -1, grantManageStorageStep);
        transition(activationCheckStep, -4, licenseStepScreen);
        transition(licenseStepScreen, -1,  grantManageStorageStep);
        transition(licenseStepScreen, 2, licenseKeyStep);
        transition(licenseKeyStep, -1, grantManageStorageStep);
        // The license screen and registration editing both return to email selection on 0.
        transitionOnResult(licenseStepScreen, 0, selectEmailStep);
        transition(registrationEditPage, -1, activationStepScreen);
        transitionOnResult(registrationEditPage, 0, selectEmailStep);
        transition(activationStepScreen, -1, grantManageStorageStep);
        // The error page returns to the login state on 3 or by default.
        transitionOnResult(activationErrorPage2, 3, myEsetLoginState);
        transitionOnDefault(activationErrorPage2, 0, myEsetLoginState);
        transitionOnResult(deviceStep, 3, amazonUserIdStep);
        transitionOnDefault(deviceStep, 0, amazonUserIdStep);
        transition(finishPageV2, 4, subscriptionWizardStep);
        transition(subscriptionWizardStep, -1, finishStep);
        // The flow has two ends: finishStep after the subscription step, and finishPageV2 itself
        // on -1.
        setEnd(finishStep, -1);
        transition(grantManageStorageStep, -1, finishPageV2);
        setEnd(finishPageV2, -1);
    }
}
