package unnamed;

public class WizardActivationStep extends ActivationFragment2 {
    @Override
    public void onPageShown() {
        // A missing key skips activation and only logs.
        KeyInfo key = (KeyInfo) getData();
        if (key != null) {
            // The step is set before the flow starts so the wizard page matches the running
            // activation.
            navigate("ID_ACTIVATION_STEP");
            startActivationFlow(PropertyKeys.ACTION_SETTING_G, new ActivationRequest2(ActivationRequest2.ActivationType.FRONTEND_ACTIVATION, key, "Wizard key activation"));
        } else {
            Logger2.logDebug(WizardActivationStep.class, "${670}");
        }
    }
}
