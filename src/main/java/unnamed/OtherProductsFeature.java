/*
 * Analytics-named step that, when shown, moves to the security products detection page, and
 * applies only when the other-products setting is enabled.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Other products")
public class OtherProductsFeature extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();
        // Navigation runs after the superclass handling of the shown page.
        navigate("ID_SECURITY_PRODUCTS_DETECTION");
    }

    @Override
    public boolean isApplicable() {
        return (boolean) EventBus2.get(SettingKeys2.OTHER_PRODUCTS_ENABLED).getValue();
    }
}
