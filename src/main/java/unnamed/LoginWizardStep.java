/*
 * Sends a screen event naming the navigator's class when action 11 arrives, then lets the base
 * event handle every action.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

/**
 * Reports a skipped login step (action 11) as a skipped association.
 */
@AnalyticsName("2.0 - login")
public class LoginWizardStep extends LoginAnalyticsEvent {

    @Override
    public void handle(int actionType, @Nullable Object params) {
        if (actionType == 11) {
            Analytics.newScreenEvent()
                    .put("wizardId", ClassNames.getName(getNavigator().getClass()))
                    .send(MyEsetStep.SKIP_ASSOCIATION);
        }
        // Runs for action 11 too, after the skip event.
        super.handle(actionType, params);
    }
}
