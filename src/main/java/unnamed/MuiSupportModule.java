/*
 * Analytics step that applies only outside one specific application id and only when the
 * protected-app helper reports availability.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("MUI Support")
public class MuiSupportModule extends AnalyticsStep {

    @Override
    public boolean isApplicable() {
        // Both conditions must hold.
        return !"com.quanorix.ems2.gp".equals(getModule(DeviceInfo2.class).getApplicationId()) &&
                HuaweiProtectedAppHelper.isProtectedAppAvailable();
    }

    /**
     * Registers the EMUI protected apps ID.
     */
    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("ID_EMUI_ROM_HUAWEI_PROTECTED");
    }
}
