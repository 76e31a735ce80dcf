/*
 * Wizard step that shows the activation page, listens on EventBus2 while it is shown, and finishes
 * itself from the activation result.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.framework.commands.Handler;

@AnalyticsName("Register activation step")
public class ActivationStepScreen extends AnalyticsStep implements LegacyContract {

    @Handler(declaredIn = FeatureSettings.class, key = "${893}")
    public void onActivationStepChanged(LicenseResult activationResult) {
        // Result code 0 completes the step with -1. Any other code completes it with 0.
        if (activationResult.getResultCode() == 0) {
            complete(-1, null);
        } else {
            complete(0, null);
        }
    }

    @Override
    public void handle(int resultCode, @Nullable Object data) {
        super.handle(resultCode, data);
        // This pairs with the register in onPageShown, so the handler stops once the step has
        // finished.
        EventBus2.unregister(this);
    }

    @Override
    public void onPageShown() {
        super.onPageShown();

        navigate("ID_ACTIVATION_STEP");
        EventBus2.register(this);
    }

}
