/*
 * After the parent's page-shown handling, navigates to the promo-code activation error step
 * screen.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Activation Error")
public class ActivationErrorStep extends ActivationErrorPage2 {
    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("ID_PROMO_CODE_ACTIVATION_ERROR_STEP");
    }
}
