/*
 * State context whose state machine is a new OnboardingFlow bound to this context.
 */
package unnamed;

public class OnboardingStateContext extends StateContext {

    public OnboardingStateContext() {
    }

    @Override
    public BaseStateMachine createStateMachine() {
        return new OnboardingFlow(this);
    }
}
