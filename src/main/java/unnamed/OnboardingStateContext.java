package unnamed;

/**
 * State context whose machine is the onboarding flow.
 */
public class OnboardingStateContext extends StateContext {

    public OnboardingStateContext() {
    }

    @Override
    public BaseStateMachine createManager() {
        return new OnboardingFlow(this);
    }
}
