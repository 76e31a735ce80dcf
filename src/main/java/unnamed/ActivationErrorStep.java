/*
 * Reuses the activation error page as a step and sets its step id once the base class has
 * initialized.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Activation Error")
public class ActivationErrorStep extends ActivationErrorPage2 {
    @Override
    public void initialize() {
        super.initialize();
        setStepId("ID_PROMO_CODE_ACTIVATION_ERROR_STEP");
    }
}
