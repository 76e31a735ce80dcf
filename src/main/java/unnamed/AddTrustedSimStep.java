/*
 * A step, labelled for analytics, that applies only when SIM trust support is reported and
 * protection is not yet active, and that navigates to the trusted-SIM screen once shown.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 11 - Add trusted SIM")
public class AddTrustedSimStep extends AnalyticsStep {
    @Override
    public boolean isApplicable() {
        // Since isStepEnabled always returns true, applicability rests on the other two checks.
        return isStepEnabled() && hasTrustedSims() && !hasPasswordSet();
    }

    public final FeatureSupport getSimTrustService() {
        return getRepository(FeatureSupport.class);
    }

    public final boolean hasTrustedSims() {
        return getSimTrustService().isSupported();
    }

    @Override
    public void onPageShown() {
        // The parent's page-shown handling runs before navigation.
        super.onPageShown();
        navigate("antitheft_add_trusted_sim");
    }

    public final boolean hasPasswordSet() {
        return getRepository(ProtectionStatusProvider2.class).isProtected();
    }

    public final boolean isStepEnabled() {
        return true;
    }
}
