/*
 * A feature module named "MARKETING_NOTIFICATION_CENTER" whose component registry is built from
 * MarketingNotificationCenterModule.
 */
package unnamed;

public class MarketingNotificationCenterFeature extends FeatureModule
{
    @Override
    public ClassRegistry getComponentRegistry() {
        return this.registryOf(MarketingNotificationCenterModule.class);
    }
    
    @Override
    public String getFeatureName() {
        return "MARKETING_NOTIFICATION_CENTER";
    }
}
