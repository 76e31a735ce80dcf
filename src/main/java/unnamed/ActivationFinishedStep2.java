package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 5.5 - Activation finished")
public class ActivationFinishedStep2 extends AnalyticsStep {

    @Override
    public boolean isApplicable() {
        LicenseInfo4 licenseInfo = getEntity(LicenseInfo4.class);
        // Applies only when all four hold: free plan, activation enabled, no trial available,
        // scan service not connected.
        return licenseInfo.isFreePlan() && getModule(TrialSubscriptionConfig.class).isActivationEnabled() && !getModule(TrialSubscriptionConfig.class).isTrialAvailable() && (!getComponent(ScanServiceApi.class).isConnected());
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("ID_TRIAL_STEP");
    }
}
