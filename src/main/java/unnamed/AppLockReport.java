package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

public class AppLockReport extends AssociationAttributeContributor {
    @NonNull
    public SettingsRepository settingsRepository;

    @Inject
    public AppLockReport(@NonNull SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    public final void reportProtectedApps(List<String> list) {
        for (String packageName : list) {
            Analytics.newScreenEvent().put("Package name", packageName).send(AppEvent.PROTECTED_APPLICATION_ADDED_DAILY_STATISTICS);
        }
    }

    /**
     * getValue is read even when hasValue is false. An unset setting then shows as "Not Set
     * (<label>)", e.g. "Not Set (X)".
     */
    public final String getSessionExpirationText() {
        ConfigSetting<Integer> configSetting = AppLockSettings.SESSION_EXPIRATION_TYPE;
        String typeName = AppLockLabels.expirationTypeName(this.settingsRepository.getValue3(configSetting).intValue());
        return this.settingsRepository.hasValue(configSetting) ? typeName : StringUtils.format("%s (%s)", "Not Set", typeName);
    }

    /**
     * The protected apps come from one ";"-separated string. Every call sends one analytics event
     * per package, so describing the settings twice reports each app twice.
     */
    @Override
    public void contribute(DetailListBuilder detailListBuilder) {
        DetailListBuilder builder = detailListBuilder.setTitle("APP_LOCK").addPremiumBooleanSetting("App lock enabled", AppLockSettings.ENABLED).setEnabled(this.settingsRepository.getValue(AppLockSettings.ENABLED).booleanValue());
        builder.addPremiumBooleanSetting("Lock new apps", AppLockSettings.LOCK_NEW_APPS).addPremiumBooleanSetting("Night mode", AppLockSettings.NIGHT_MODE).addPremiumString("Session expiration type", getSessionExpirationText()).addPremiumBooleanSetting("Intruder alert enabled", AppLockSettings.INTRUDER_ALERT_ENABLED).addPremiumString("Authorization type", AppLockLabels.authorizationTypeName(this.settingsRepository.getValue3(AuthorizationSettings.TYPE_SETTING).intValue())).addPremiumBooleanSetting("Suggestion dialog enabled", AppLockSettings.LOCK_NEW_APPS);
        List<String> splitToList = StringUtils.splitToList(this.settingsRepository.getValue(AppLockSettings.PROTECTED_APPS), ";");
        detailListBuilder.addPremiumList("Protected apps count", splitToList);
        reportProtectedApps(splitToList);
    }
}
