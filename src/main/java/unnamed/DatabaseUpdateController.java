/*
 * Manages the scanner module database. It chooses how often update checks run, records the outcome
 * of each update run, and stores the last known database version. It also raises or clears an
 * out-of-date notification once the database age reaches a limit. Annotated handler methods expose
 * these values and settings. onActivated attaches the interval listener and, when no version is
 * stored yet, listens for scan results so saveDatabaseSettings can record one. Most state changes
 * end with updateNotificationState(getDatabaseAge()), which keeps the state flag and the
 * notification in step.
 */
package unnamed;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.activitylog.ActivityLogManager;
import com.quanorix.commoncore.common.entities.ScanModule;
import com.quanorix.framework.commands.Handler;
import com.quanorix.framework.proguard.NotShrinkable;

import java.util.List;

public class DatabaseUpdateController extends BaseUpdateController implements SettingChangeListener {
    /**
     * Created in the constructor; within this class, only updateNotificationState shows or cancels
     * it.
     */
    public NotificationBuilder outOfDateNotification;
    /**
     * Cache of the last scanner info, filled by getScannerDatabaseInfo, which keeps the old value
     * while no live info is available.
     */
    public SafeValueWrapper scannerDatabaseInfo;

    @NotShrinkable
    public DatabaseUpdateController(UpdateRequestFactory updateRequestFactory) {
        super(updateRequestFactory);
        outOfDateNotification = new NotificationBuilder("DATABASE_OUT_OF_DATE_NOTIFICATION");
    }

    @Handler(declaredIn = ScanActions.class, key = "IMPORT_SUCCESS")
    private void onImportSuccess() {
        updateNotificationState(getDatabaseAge());
    }

    /**
     * The result list is ignored; any received result only triggers a save of the current version.
     */
    private void onScanResultReceived(List lastScanResult) {
        saveDatabaseSettings();
    }

    @Override
    public long getCheckPeriod() {
        // The 14-day period applies only when premium is inactive, the runtime check flag is off
        // and the feature is unavailable; otherwise a custom developer interval in minutes or 6
        // hours is used.
        if (!getLicenseStatus().isPremiumActive() && !RuntimeState.getInstance().updateCheckEnabled && !getLicenseStatus().isFeatureAvailable()) {
            return 1209600000L; // every 14 days
        } else if (DeveloperOptions.getInstance().useCustomUpdateInterval) {
            // The setting is read as minutes, so 30 gives 30 * 60000 = 1,800,000 ms.
            return getSettings().getItem(AntivirusSettings.databaseUpdateInterval) * 60000;
        } else {
            return 21600000L; // every 6 H
        }
    }

    @Override
    public void onSettingChanged(ConfigSetting<?> changedSetting, Object oldSettingValue, ActivityLogChangeType logChange) {
        // Only a change to the update interval triggers an immediate check.
        if (changedSetting.equals(AntivirusSettings.databaseUpdateInterval)) {
            checkForUpdate(); // check for db update
        }
    }

    @Override
    public void onInitialized(DurationSetting durationSetting) {
        super.onInitialized(durationSetting);
        // After the parent initialization, the update outcome is processed, the notification is
        // refreshed from the current age, and the scanner version is persisted.
        handleUpdateResult(durationSetting);
        updateNotificationState(getDatabaseAge());
        saveDatabaseSettings();
    }

    @Handler(declaredIn = ScanActions.class, key = "${1462}")
    public void onCheckRequested() {
        // Manual checks run only for a premium license or when the feature is available; otherwise
        // the request does nothing.
        if (getLicenseStatus().isPremiumActive() || getLicenseStatus().isFeatureAvailable()) {
            checkForUpdate();
        }
    }

    public final void updateNotificationState(int databaseAge) {
        // With the automatic option on, the limit is fixed at 7 days; otherwise the user's
        // interval is used. Because the test is >=, an age of 7 with a limit of 7 counts as out of
        // date.
        int maxDatabaseAge = getSettings().getItem(AntivirusSettings.oldVirusDbNotificationAutomatically) ?
                7 :
                getSettings().getItem(AntivirusSettings.oldVirusDbNotificationInterval);
        getStateStore().setState(ScanActions.booleanSettingTwo, databaseAge >= maxDatabaseAge);
        outOfDateNotification.showOrCancel(databaseAge >= maxDatabaseAge);
    }

    public final void registerSettingListener() {
        // A stored build of 0 means no version has been saved, and only then is a listener added
        // so the first scan result can store one.
        if (getSettings().getItem(AntivirusSettings.lastKnownDbVersionBuild) == 0) { // we do not have record of db version yet
            getModulesProvider().addListener(this::onScanResultReceived);
        }
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${581}")
    public boolean isForcedUpdate() {
        return getSettings().getItem(AntivirusSettings.oldVirusDbNotificationAutomatically);
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${582}")
    public int getMaxAgeDays() {
        return getSettings().getItem(AntivirusSettings.oldVirusDbNotificationInterval);
    }

    public final LicenseInfo4 getLicenseStatus() {
        return getComponent(LicenseInfo4.class);
    }


    @Handler(declaredIn = SettingKeysA.class, key = "${570}")
    public SafeValueWrapper getScannerDatabaseInfo() {
        final ModuleInfo scannerInfo = getModuleInfo(ScanModule.SCANNER);
        // Live info always replaces the cache, while the fallback built from stored settings is
        // created only when the cache is still null; -4 is passed as the fallback's second
        // constructor argument.
        if (ModuleInfo.NONE != scannerInfo) { // we have a new value, overwrite past value
            scannerDatabaseInfo = new SafeValueWrapper(scannerInfo);
        } else if (scannerDatabaseInfo == null) {
            // no live info, fall back to the stored database version
            final ModuleInfo scannerDefaultInfo = new ModuleInfo(ScanModule.SCANNER,
                    -4,
                    getSettings().getItem(AntivirusSettings.lastKnownDbVersionBuild),
                    0,
                    0,
                    getSettings().getItem(AntivirusSettings.lastKnownDbVersionString));
            scannerDatabaseInfo = new SafeValueWrapper(scannerDefaultInfo);
        }

        return scannerDatabaseInfo;
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${569}")
    public SimEntry getDatabaseStatus() {
        int databaseAge = getDatabaseAge();

        updateNotificationState(databaseAge);

        // getScannerDatabaseInfo is called twice, and each call may refresh the cache from live
        // module info.
        return new SimEntry(getScannerDatabaseInfo().getIdString(), getScannerDatabaseInfo().getValueString(),
                databaseAge, getLastUpdateInfo());
    }


    public final void saveDatabaseSettings() {
        // Nothing is written without live scanner info, so the stored version only ever comes from
        // live data.
        if (ModuleInfo.NONE != getModuleInfo(ScanModule.SCANNER)) {
            getSettings().setItem(AntivirusSettings.lastKnownDbVersionBuild, getScannerDatabaseInfo().getIntValue());
            getSettings().setItem(AntivirusSettings.lastKnownDbVersionString, getScannerDatabaseInfo().getIdString());
        }
    }

    public final void handleUpdateResult(DurationSetting durationSetting) {
        // A disabled status marks success, which fires the updated event, logs the module id,
        // resets the failure counter and stores the success time.
        if (durationSetting.isDisabled()) { // update succeeded
            AppEventTrigger.of(AppEvent.VIRUS_DATABASE_UPDATED).fire();

            getComponent(ActivityLogManager.class).record(new LogEntry(ActivityEvent.DETECTION_MODULES_UPDATED).setStringValue(
                            getScannerDatabaseInfo().getIdString()));

            // A successful module update.
            getSettings().setItem(SettingKeys2.UPDATE_MODULES_FAILED_COUNTER, 0L);
            getSettings().setItem(SettingKeys2.UPDATER_LAST_SUCCESS_UPDATE_TIME, System.currentTimeMillis());
        } else if (durationSetting.isPending()) {
            // Each pending result adds one to the failure counter; only a success resets it to 0.
            getSettings().setItem(SettingKeys2.UPDATE_MODULES_FAILED_COUNTER,
                    getSettings().getItem(SettingKeys2.UPDATE_MODULES_FAILED_COUNTER) + 1L);
        } else if (durationSetting.isActive()) { // license is not valid
            // License failures are tagged "expired" in the grace period and "unverified" for a
            // trial license; otherwise they carry the formatted license name and id.
            if (getLicenseStatus().isLicenseGracePeriod()) { // it has just expired
                getComponent(AnalyticsLogger2.class).trackWithParam(
                        AnalyticsEventType.UPDATE_FAILED_UNAUTHORIZED,
                        "expired");
            } else if (getLicenseStatus().isTrialLicense()) {
                getComponent(AnalyticsLogger2.class).trackWithParam(
                        AnalyticsEventType.UPDATE_FAILED_UNAUTHORIZED,
                        "unverified");
            } else {
                LicenseInfo6 licenseInfo = getLicenseStatus().getLicense();
                getComponent(AnalyticsLogger2.class).trackWithParam(
                        AnalyticsEventType.UPDATE_FAILED_UNAUTHORIZED,
                        StringUtils.format("%s %h", licenseInfo.getLicenseName(),
                                licenseInfo.getLicenseId()));
            }
        }

        // Any status other than disabled, warning or not set is also reported as an unknown error,
        // with its code in hex (code 255 is sent as "ff"). An outcome already tracked above can
        // therefore be tracked a second time here.
        if (!durationSetting.isDisabled() &&
                !durationSetting.isWarning() &&
                !durationSetting.isNotSet()) {
            getComponent(AnalyticsLogger2.class).trackWithParam(
                    AnalyticsEventType.UPDATE_FAILED_UNKNOWN_ERROR,
                    Integer.toHexString(durationSetting.getCode()));
        }
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${580}")
    public void setMaxAgeDays(int days) {
        // The new limit affects the notification at once, because the state is recomputed with the
        // current age.
        getSettings().setItem(AntivirusSettings.oldVirusDbNotificationInterval, days);
        updateNotificationState(getDatabaseAge());
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${579}")
    public void setForcedUpdate(boolean forcedUpdate) {
        getSettings().setItem(AntivirusSettings.oldVirusDbNotificationAutomatically, forcedUpdate);
        updateNotificationState(getDatabaseAge());
    }

    @Override
    public void onActivated() {
        // Attaching this listener makes interval changes reach onSettingChanged.
        getSettings().attach(AntivirusSettings.databaseUpdateInterval, this);

        super.onActivated();

        updateNotificationState(getDatabaseAge());
        registerSettingListener();
    }

    @Override
    public void onDeactivated() {
        super.onDeactivated();
        // The notification state is recomputed after deactivation as well.
        updateNotificationState(getDatabaseAge());
    }
}
