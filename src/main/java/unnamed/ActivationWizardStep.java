/*
 * Applies only when a non-blank activation key is stored; starting it shows the activation wait
 * page and posts a frontend activation request labeled with that key.
 */
package unnamed;

public class ActivationWizardStep extends ActivationFragment2 {

    @Override
    public boolean isApplicable() {
        return !StringUtils.isBlank(getActivationKey());
    }

    @Override
    public void startActivation() {
        navigate("ID_ACTIVATION_STEP");
        String key = getActivationKey();

        ActivationRequest2 request = new ActivationRequest2(ActivationRequest2.ActivationType.FRONTEND_ACTIVATION, new LabeledValue(key));
        request.setLabel(key);
        request.setEnabled(true);
        postEvent(EventType.ACTIVATION_REQUESTED, request);
    }

    /**
     * Reads the item store on every call, so both isApplicable and startActivation see the current
     * stored key.
     */
    public final String getActivationKey() {
        return ItemStoreUtils.get(ConfigurationKey.ACTIVATION_KEY);
    }
}
