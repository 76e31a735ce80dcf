/*
 * Defines the payment protection wizard as a state graph: result -1 moves from the introduction
 * through the background location, overlay, usage access and launcher steps to the finished step,
 * which exits on result 0 or 3.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Payment protection")
public class PaymentProtectionScenario extends BaseStateMachine {
    public PaymentProtectionScenario(StateContext stateContext) {
        super(stateContext);
    }

    @Override
    public void buildGraph() {
        IntroductionStepFragment initialStep = new IntroductionStepFragment();
        BackgroundLocationStep2 backgroundLocationStep = new BackgroundLocationStep2();
        OverlayPermissionStep overlayPermissionStep = new OverlayPermissionStep();
        UsageAccessPermissionStep usageAccessPermissionStep = new UsageAccessPermissionStep();
        SafeLauncherStep safeLauncherStep = new SafeLauncherStep();
        ActivationFinishedStep activationFinishedStep = new ActivationFinishedStep();
        RetryStep retryStep = new RetryStep();
        setInitialState(initialStep);
        addTransition(initialStep, -1, backgroundLocationStep);
        addTransition(backgroundLocationStep, -1, overlayPermissionStep);
        addTransition(overlayPermissionStep, -1, usageAccessPermissionStep);
        addTransition(usageAccessPermissionStep, -1, safeLauncherStep);
        addTransition(safeLauncherStep, -1, activationFinishedStep);
        // From the finished step, result 4 opens the retry step, and result 0 or -1 from retry
        // leads back to the finished step, so a retry can be repeated until an exit result
        // arrives.
        addTransition(activationFinishedStep, 4, retryStep);
        addReturnTransition(retryStep, 0, activationFinishedStep);
        addReturnTransition(retryStep, -1, activationFinishedStep);
        addExit(activationFinishedStep, 0);
        addExit(activationFinishedStep, 3);
    }
}
