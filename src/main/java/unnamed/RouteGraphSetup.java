/*
 * Builds the license activation flow as a state graph: each step object is created once, key entry
 * is made the initial state, and integer result codes then route each step to another step, to a
 * return target, or out of the graph.
 */
package unnamed;

public class RouteGraphSetup extends BaseStateMachine {
    public RouteGraphSetup(StateContext context) {
        super(context);
    }

    @Override
    public void buildGraph() {
        LicenseKeyActivationStep licenseKeyActivationStep = new LicenseKeyActivationStep();
        KeyActivationWizard keyActivationWizard = new KeyActivationWizard();
        RegistrationEditPage registrationEditPage = new RegistrationEditPage();
        ActivationStepScreen activationStepScreen = new ActivationStepScreen();
        LicenseActivationErrorStep activationErrorStep = new LicenseActivationErrorStep();
        LeakedLicensePage leakedLicensePage = new LeakedLicensePage();
        UpgradeStep upgradeStep = new UpgradeStep();
        StartupWizardFinishScreen wizardFinishScreen = new StartupWizardFinishScreen();

        setInitialState(licenseKeyActivationStep);
        addTransition(licenseKeyActivationStep, -1, keyActivationWizard);
        // From the wizard, code 12 goes back to key entry, while -2, -3, 9 and -1 lead to the
        // error, registration, leaked-license and finish steps.
        addTransition(keyActivationWizard, 12, licenseKeyActivationStep);
        addTransition(keyActivationWizard, -2, activationErrorStep);
        addTransition(keyActivationWizard, -3, registrationEditPage);
        addTransition(registrationEditPage, -1, activationStepScreen);
        addExit(registrationEditPage, 0);
        addTransition(activationStepScreen, -1, wizardFinishScreen);
        addTransition(keyActivationWizard, 9, leakedLicensePage);
        // Return transitions unwind one level at a time: upgrade returns to leaked-license, and
        // leaked-license returns to key entry.
        addReturnTransition(leakedLicensePage, 0, licenseKeyActivationStep);
        addTransition(leakedLicensePage, -1, upgradeStep);
        addReturnTransition(upgradeStep, 0, leakedLicensePage);
        addReturnTransition(activationErrorStep, 3, keyActivationWizard);
        addReturnTransition(activationErrorStep, 0, licenseKeyActivationStep);
        addTransition(keyActivationWizard, -1, wizardFinishScreen);
        // The finish screen exits on -1, key entry on 0 or -4, and registration edit on 0.
        addExit(wizardFinishScreen, -1);
        addExit(licenseKeyActivationStep, 0);
        addExit(licenseKeyActivationStep, -4);
    }
}
