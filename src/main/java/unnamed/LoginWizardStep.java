package unnamed;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

/**
 * Reports a skipped login step (action 11) as a skipped association.
 */
@AnalyticsName("2.0 - login")
public class LoginWizardStep extends LoginAnalyticsEvent {

    @Override
    public void onWizardAction(int actionType, @Nullable Object params) {
        if (actionType == 11) {
            Analytics.newScreenEvent()
                    .put("wizardId", ClassNames.getName(getWizard().getClass()))
                    .send(MyEsetStep.SKIP_ASSOCIATION);
        }
        super.onWizardAction(actionType, params);
    }
}
