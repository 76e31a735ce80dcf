/*
 * Reads configuration state through main-component queries and setting keys, and forwards reset
 * and app-data clear requests.
 */
package unnamed;

public class ConfigurationViewModel extends BaseComponentActivity {
    public PromoCodeResult getConfigValue() {
        return (PromoCodeResult) getMainComponent().query(BaseSettings.promoCode).getResult();
    }

    public boolean isFeatureEnabled() {
        // Both the featureBFlag setting and the featureState query must be true;
        // Boolean.TRUE.equals treats a null query result as false.
        return getSettingsKeys().get(AppSettings2.featureBFlag).booleanValue() && Boolean.TRUE.equals(getMainComponent().query(BaseSettings.featureState).getResult());
    }

    public void resetConfig() {
        getMainComponent().query(SettingKeys2.resetCommand);
    }

    public void clearAppData() {
        resolveComponent(FileUtils2.class).clearAppData();
    }

    public final SettingsKeys getSettingsKeys() {
        return findComponent(ComponentHolder3.class).getSection(SettingsKeys.class);
    }
}
