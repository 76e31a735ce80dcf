/*
 * Starts frontend activation with the page data as its token, after navigating to the activation
 * step.
 */
package unnamed;

public class FrontendActivationStep extends ActivationFragment2 {

    @Override
    public void startActivation() {
        // The page data must be a String token.
        String token = (String) getData();

        navigate("ID_ACTIVATION_STEP");
        startActivationFlow(ActivationFlows.FRONTEND, new ActivationRequest2(ActivationRequest2.ActivationType.FRONTEND_ACTIVATION,
                token));
    }

}
