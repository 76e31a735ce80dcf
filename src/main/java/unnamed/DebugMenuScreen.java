/*
 * A debug activity whose public methods each perform one test action against the app's components.
 * The actions write settings into CacheStore, post, execute or fire events through ApkScanTask or
 * the main component, insert sample history, threat, scan and activity-log entries, and build a
 * batch of test notifications. Components are looked up on every call through the base activity's
 * resolve and find helpers, and no state is held in fields. Two methods start asynchronous work
 * whose results come back here: registerHandler delivers its task's result to onValue, and
 * createSnapshotDirectory runs deleteSnapshotDir through an Observable.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import android.os.Bundle;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.commoncore.common.entities.CountryFilter;
import com.quanorix.commoncore.core.apphealth.library.countevent.database.AppHealthCountRecordsDatabase;
import com.quanorix.notifications.library.enums.NotificationSeverity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DebugMenuScreen extends BaseComponentActivity {

    /**
     * Result listener target for the task bound in registerHandler. Only String results reach
     * AppToastNotifier.copyText; any other type, including null, fails the instanceof check and is
     * dropped.
     */
    private void onValue(int aRequestCode, Object aData) {
        if (aData instanceof String) {
            resolveAppComponent(AppToastNotifier.class).copyText((String)aData);
        }
    }

    /**
     * Callable run by createSnapshotDirectory's Observable. It does not touch the file system; it
     * appends a trailing '/' to the directory path, so "/x/snapshot_5" becomes "/x/snapshot_5/",
     * and sends it to every component through dispatchToAll. It returns TRUE because RxJava's
     * fromCallable treats a null result as an error.
     */
    private Boolean deleteSnapshotDir(File aFile) throws Exception {
        resolveAppComponent(ComponentManager.class).dispatchToAll(aFile.getPath() + '/');
        return Boolean.TRUE;
    }

    /**
     * Takes the database as a parameter and deletes every count record through its DAO;
     * openHealthDatabase runs it on a separate thread.
     */
    public static void clearDatabase(AppHealthCountRecordsDatabase aDb) {
        aDb.getCountRecordDao().clearAll();
    }

    public void clearTestState() {
        resolveParentComponent(ActivationController2.class).activate("");
    }

    /**
     * Queues three sample history entries, each stamped with the current time and attributed to
     * the same browser package. The first and third carry PROCEED_ANYWAY as the exit choice, while
     * the phishing entry uses the constructor without one.
     */
    public void addBlockedWebsites() {
        ItemRepository historyRepository = resolveAppComponent(ItemRepository.class);
        historyRepository.addItemAsync(new LogEntry2("www.malware.com", System.currentTimeMillis(), UrlCategory.MALWARE, "com.android.chrome", ExitChoice.PROCEED_ANYWAY));
        historyRepository.addItemAsync(new LogEntry2("www.phishing.com", System.currentTimeMillis(), UrlCategory.PHISHING, "com.android.chrome"));
        historyRepository.addItemAsync(new LogEntry2("www.scam.com", System.currentTimeMillis(), UrlCategory.SCAM, "com.android.chrome", ExitChoice.PROCEED_ANYWAY));
    }

    public void resetLastUpdateTime() {
        // The stored timestamp minus one millisecond is written to spywareNotificationTime, so a
        // stored 1000 becomes 999. The reset event is fired only after that write.
        long lastUpdateTime = resolveComponent(FileUtils2.class).getStoredTimestamp();
        findComponent(CacheStore.class).setItem(AntivirusSettings.spywareNotificationTime, lastUpdateTime - 1);
        getMainComponent().fire(EventType.updateTimeResetEvent);
    }

    public void registerHandler() {
        BaseOperation task = new PrivateSpaceBackupTask();
        // The listener is attached before bindTarget, so a result the task delivers after binding
        // reaches onValue.
        task.setResultListener((int aRequestCode, Object aData) -> onValue(aRequestCode, aData));
        findComponent(LegacyBinder.class).bindTarget(task);
    }

    public void enableDebugFlags() {
        // All three writes happen before RELOAD_SETTINGS is executed, so the reload sees settings
        // version 6 and both antitheft flags set to true. resetCounter later writes version 0 to
        // the same key.
        findComponent(CacheStore.class).setItem(SettingKeys2.SETTINGS_VERSION, 6);
        findComponent(CacheStore.class).setItem(AntitheftSettings2.ACTIVE, true);
        findComponent(CacheStore.class).setItem(AntitheftSettings2.ACTIVE_SIM_MATCHING, true);
        findComponent(ApkScanTask.class).execute(SettingKeys2.RELOAD_SETTINGS);
    }

    public void triggerSetupFlow() {
        findComponent(ApkScanTask.class).post(SettingKeys3.firstSetting);
    }

    public void triggerUpgradeFlow() {
        findComponent(ApkScanTask.class).post(EventType.upgradeFlowEvent);
    }

    public void logSampleActivityEvents() {
        // Builds one entry per sample case, including repeated event types with different values,
        // one empty string value, and entries with no value at all. The loop below then records
        // them through LogSink in list order.
        List<LogEntry> entries = new ArrayList<>();
        entries.add(new LogEntry(ActivityEvent.APP_UPDATED).setStringValue("3.7.14"));
        entries.add(new LogEntry(ActivityEvent.NUMBER_BLOCKED).setStringValue("12345"));
        entries.add(new LogEntry(ActivityEvent.NUMBER_BLOCKED).setStringValue(""));
        entries.add(new LogEntry(ActivityEvent.DETECTION_MODULES_UPDATED).setStringValue("9999"));
        entries.add(new LogEntry(ActivityEvent.FIRST_SCAN_SCAN_FINISHED).setNumberValue(0));
        entries.add(new LogEntry(ActivityEvent.ON_CHARGER_SCAN_FINISHED).setNumberValue(1));
        entries.add(new LogEntry(ActivityEvent.ON_DEMAND_SCAN_FINISHED).setNumberValue(2));
        entries.add(new LogEntry(ActivityEvent.SCHEDULED_SCAN_FINISHED).setNumberValue(0));
        entries.add(new LogEntry(ActivityEvent.APPLICATION_SCANNED).setStringValue("Facebook"));
        entries.add(new LogEntry(ActivityEvent.APPLICATION_SCANNED).setStringValue("Facebook").setStringValue2("0#@Teststring.Eicar"));
        entries.add(new LogEntry(ActivityEvent.NEW_APP_SCANNED).setStringValue("Instagram"));
        entries.add(new LogEntry(ActivityEvent.FILE_SCANNED).setStringValue("/sdcard/eicar.txt").setStringValue2("0#@Teststring.Eicar"));
        entries.add(new LogEntry(ActivityEvent.THREAT_RESOLVED).setStringValue("Eicar").setNumberValue(1));
        entries.add(new LogEntry(ActivityEvent.THREAT_RESOLVED).setStringValue("Eicar").setNumberValue(0));
        entries.add(new LogEntry(ActivityEvent.THREAT_RESOLVED).setStringValue("Eicar").setNumberValue(3));
        entries.add(new LogEntry(ActivityEvent.BROWSER_INSTALLED).setStringValue("Chrome").setNumberValue(0));
        entries.add(new LogEntry(ActivityEvent.WEB_SITES_SCANNED).setNumberValue(24));
        entries.add(new LogEntry(ActivityEvent.WEB_SITES_BLOCKED).setStringValue("www.phishing.com"));
        entries.add(new LogEntry(ActivityEvent.SMS_COMMANDS_USED).setStringValue("siren").setStringValue2("+15555550100"));
        entries.add(new LogEntry(ActivityEvent.SIM_CHANGED).setStringValue("543534543534535"));
        entries.add(new LogEntry(ActivityEvent.DEVICE_LOCKED).setNumberValue(2));
        entries.add(new LogEntry(ActivityEvent.UNLOCK_ATTEMPT).setNumberValue(5));
        entries.add(new LogEntry(ActivityEvent.LICENSE_CHANGED).setNumberValue(0));
        entries.add(new LogEntry(ActivityEvent.LICENSE_CHANGED).setNumberValue(1));
        entries.add(new LogEntry(ActivityEvent.BUY_LICENSE).setNumberValue(365));
        entries.add(new LogEntry(ActivityEvent.REFERRAL_CODE_APPLIED).setNumberValue(1));
        entries.add(new LogEntry(ActivityEvent.YOUR_REFERRAL_CODE_APPLIED).setNumberValue(2));
        entries.add(new LogEntry(ActivityEvent.DATA_ROAMING).setStringValue("Telecom"));
        entries.add(new LogEntry(ActivityEvent.CELL_ROAMING).setStringValue("Telecom"));
        entries.add(new LogEntry(ActivityEvent.UNKNOWN_SOURCES));
        entries.add(new LogEntry(ActivityEvent.DEBUG_MODE));
        entries.add(new LogEntry(ActivityEvent.LOW_MEMORY).setNumberValue(5));
        entries.add(new LogEntry(ActivityEvent.OPEN_WIFI).setStringValue("sample_open_wifi"));

        for (LogEntry entry : entries) {
            // LogSink is looked up again for every entry rather than once before the loop.
            findComponent(LogSink.class).record(entry);
        }
    }

    public boolean isDebugFeatureOn() {
        // Reads the same DEBUG_FEATURE_ENABLED key that setDebugFeatureEnabled writes.
        return findComponent(CacheStore.class).getItem(DebugSettings.DEBUG_FEATURE_ENABLED);
    }

    public void sendFirstEvent() {
        // sendFirstEvent and sendSecondEvent differ only in the value put under STATE_EVENT: 2
        // here and 6 in sendSecondEvent.
        findComponent(ApkScanTask.class).put(SettingKeys2.STATE_EVENT, 2);
    }

    public void sendSecondEvent() {
        findComponent(ApkScanTask.class).put(SettingKeys2.STATE_EVENT, 6);
    }

    public void createSnapshotDirectory() {
        // The directory name ends in the TimeProvider offset, so each distinct offset gets its own
        // directory. mkdirs also creates any missing parent directories, and startAll runs before
        // the path is dispatched.
        File snapshotDir = getApplicationContext()
                .getExternalFilesDir("snapshot_" + resolveAppComponent(TimeProvider.class).getOffsetMillis());
        snapshotDir.mkdirs();
        resolveAppComponent(ComponentManager.class).startAll();
        // deleteSnapshotDir runs on the scheduler returned by MainThreadScheduler.get() once
        // subscribed. subscribe() has no callbacks, so the TRUE result is discarded, and any
        // exception goes to RxJava's global error handler.
        Observable.fromCallable(() -> deleteSnapshotDir(snapshotDir))
                .subscribeOn(MainThreadScheduler.get())
                .subscribe();
    }

    public void enableOnboarding() {
        findComponent(ApkScanTask.class).submit(ScanActions.onboardingEnabled, true);
    }

    public void addSampleThreat() {
        // The threat stream is cast to MainThreadLiveData2 so that setValue can be called on it; a
        // stream of any other type throws ClassCastException here.
        ListEntry fakeThreat = new ListEntry("//path/1", "sample virus", "sample app", "com.sample.app");
        ((MainThreadLiveData2) resolveParentComponent(ThreatMonitorController.class).getThreatStream()).setValue(fakeThreat);
    }

    public void addExternalMedia() {
        com.quanorix.externalmedia.entity.ExternalMedia externalMedia = new com.quanorix.externalmedia.entity.ExternalMedia("/storage/AAAA-FFF");
        // A fixed storage path is wrapped as external media and fired under STORAGE_INFO_KEY; no
        // scan is started.
        getMainComponent().fireWith(DeviceKeys.STORAGE_INFO_KEY, externalMedia);
    }

    public void addScanResults() {
        // An external-media scan request is wrapped in a ScanJob. filterScannable receives two
        // sample entries before the job is fired under DEVICE_INFO_KEY.
        ScanRequest request = new ScanRequest(ScanJob.ScanType.EXTERNAL_MEDIA_SCAN, 2);
        ScanJob result = new ScanJob(request);
        result.filterScannable(Arrays.asList(
                new ListEntry("/storage/aaa/some_file", "twister"),
                new ListEntry("/storage/aaa/some_file2", "flood")
        ));
        getMainComponent().fireWith(DeviceKeys.DEVICE_INFO_KEY, result);
    }

    public void addAppSample() {
        ListEntry app = new ListEntry("/some/path", "Twister", "My twisting app", "com.sample.twist");
        // The sample app entry is fired directly under appThreatDetected, without going through
        // any scan.
        getMainComponent().fireWith(ScanActions.appThreatDetected, app);
    }

    public void sendProductEvent() {
        findComponent(ApkScanTask.class).execute(ProductConstants.productEvent);
    }

    public void reloadSettings() {
        // Executes the same RELOAD_SETTINGS action as the end of enableDebugFlags, but writes no
        // settings first.
        findComponent(ApkScanTask.class).execute(SettingKeys2.RELOAD_SETTINGS);
    }

    public void openHealthDatabase() {
        // Despite its name, this method deletes every count record. getInstance is called on the
        // calling thread, while clearAll runs on a newly created thread.
        AppHealthCountRecordsDatabase db = AppHealthCountRecordsDatabase.getInstance(getApplicationContext());
        new Thread(() -> clearDatabase(db)).start();
    }

    public void sendRefreshStatusEvent() {
        findComponent(ApkScanTask.class).execute(SettingKeys2.REFRESH_STATUS);
    }

    public void clearStoredValue() {
        // Writes an empty string under ECP_SEAT_ID; the key is not removed.
        findComponent(CacheStore.class).setItem(SettingKeys2.ECP_SEAT_ID, "");
    }

    public void resetCounter() {
        findComponent(CacheStore.class).setItem(SettingKeys2.SETTINGS_VERSION, 0);
    }

    public void refreshStatus() {
        // Asks the parent-scoped activation controller to reload its items; this is separate from
        // sendRefreshStatusEvent, which executes REFRESH_STATUS.
        resolveParentComponent(ActivationController2.class).loadItems();
    }

    public void disableAllFeatures() {
        // Six visited flags are reset to false and promoCardClosedTime to the long value 0L.
        // featuresReset is posted only after all seven writes.
        findComponent(CacheStore.class).setItem(AppSettings4.antivirusVisited, false);
        findComponent(CacheStore.class).setItem(AppSettings4.antitheftVisited, false);
        findComponent(CacheStore.class).setItem(AppSettings4.antiphishingVisited, false);
        findComponent(CacheStore.class).setItem(AppSettings4.applockVisited, false);
        findComponent(CacheStore.class).setItem(AppSettings4.callFilterVisited, false);
        findComponent(CacheStore.class).setItem(AppSettings4.bankingProtectionVisited, false);
        findComponent(CacheStore.class).setItem(AppSettings4.promoCardClosedTime, 0L);
        findComponent(ApkScanTask.class).post(SettingsKeys.featuresReset);
    }

    public void setDebugFeatureEnabled(boolean enabled) {
        findComponent(CacheStore.class).setItem(DebugSettings.DEBUG_FEATURE_ENABLED, enabled);
    }

    public void showTestNotifications() {
        Bundle bundle = new Bundle();
        // The same Bundle object is passed to the first two builders. The flag is switched to
        // false only after the first builder's create() has already run.
        bundle.putBoolean("INTRODUCTION_UPGRADE_STATE", true);

        // Builders given an explicit id use distinct ids from 1000 to 1012. The builders from
        // THIRTY_YEARS_NOTIFICATION onward pass only a name.
        new NotificationBuilder("SETUP_NEW_ANTITHEFT_NOTIFICATION", 1000)
                .addExtras(bundle)
                .setActionType(NotificationSeverity.ATTENTION)
                .create();

        bundle.putBoolean("INTRODUCTION_UPGRADE_STATE", false);
        new NotificationBuilder("SETUP_NEW_ANTITHEFT_NOTIFICATION", 1001)
                .addExtras(bundle)
                .setActionType(NotificationSeverity.INFORMATION)
                .setClosableByUser(true)
                .create();

        // threats found
        NotificationBuilder threatsFound = new NotificationBuilder("THREATS_FOUND", 1002);
        Bundle extras = new Bundle();
        extras.putInt("ISSUES_COUNT", 3);
        threatsFound.addExtras(extras);
        threatsFound.setActionType(NotificationSeverity.SECURITY_RISK);
        threatsFound.create();

        // scan progress notifications
        OnDemandScanNotification onDemandScanNotification = new OnDemandScanNotification(resolveAppComponent(ScreenStateChecker.class));
        ScanResult2 scanResult = new ScanResult2();
        // The progress values are copied into a ScanResultHolder together with a duration and the
        // application-scan source, then passed to the on-demand notification through
        // setPendingProgress.
        scanResult.setValues(25, 350, 153, "Test Application");
        ScanResultHolder holder = new ScanResultHolder();
        holder.update(scanResult, 2135L, false, null, ScanConfig.ScanSource.SCAN_APPLICATIONS);
        onDemandScanNotification.setPendingProgress(holder);
        OnAccessScanNotification onAccessScanNotification = new OnAccessScanNotification(resolveAppComponent(ScreenStateChecker.class));
        // Unlike the on-demand notification above, this one is given a current object name and
        // then created.
        onAccessScanNotification.setCurrentObject("Test File");
        onAccessScanNotification.create();

        NotificationBuilder antithiefNotification = new NotificationBuilder("GPS", 1003)
                .setActionType(NotificationSeverity.ATTENTION);

        Bundle extras3 = new Bundle();
        // The extra holds the enum constant's name() string, not the enum value itself.
        extras3.putString("DEVICE_AUDIT_FEATURE", SecurityCheckType.GPS.name());
        antithiefNotification.addExtras(extras3);

        antithiefNotification.create();

        new NotificationBuilder("VERSION_CHECK_NOTIFICATION", 1004)
                .setActionType(NotificationSeverity.ATTENTION)
                .setClosableByUser(true)
                .setSuppressOnClick(true)
                .create();

        // antiphishing notifications
        new NotificationBuilder("NO_SUPPORTED_BROWSER_NOTIFICATION", 1005)
                .setActionType(NotificationSeverity.ATTENTION)
                .create();
        new NotificationBuilder("SOME_UNPROTECTED_BROWSER_NOTIFICATION", 1006)
                .setActionType(NotificationSeverity.ATTENTION)
                .create();
        new NotificationBuilder("NO_PROTECTED_BROWSER_NOTIFICATION", 1007)
                .setActionType(NotificationSeverity.ATTENTION)
                .create();

        // device admin request
        new NotificationBuilder("DEVICE_ADMIN_PERMISSION_NOTIFICATION", 1008).create();

        // virus database out of date
        new NotificationBuilder("DATABASE_OUT_OF_DATE_NOTIFICATION", 1009).create();

        // missing rights notifications
        new FeatureScreen("MISSING_PERMISSION", PermissionGroups.REQUIRED, 4).show();

        // realtime protection disabled
        new NotificationBuilder("REALTIME_PROTECTION_DISABLED_NOTIFICATION", 1010).create();

        // These two notifications are shown through their own classes' show() methods rather than
        // through NotificationBuilder.create().
        new LicenseExpiringNotification().show();
        new PremiumExpiredNotification().show();

        // optimization notification
        new NotificationBuilder("OPTIMIZATION_NOTIFICATION", 1011)
                .setActionType(NotificationSeverity.ATTENTION)
                .create();

        // eula and privacy policy notification
        new NotificationBuilder("EULA_AND_PRIVACY_NOTIFICATION", 1012)
                .setActionType(NotificationSeverity.ATTENTION)
                .create();

        // show notification thirty years
        new NotificationBuilder("THIRTY_YEARS_NOTIFICATION")
                .setClosableByUser(true)
                .setSuppressOnClick(true)
                .setActionType(NotificationSeverity.INFORMATION)
                .create();

        // show referral code notification
        new NotificationBuilder("REFERRAL_CODE_NOTIFICATION")
                .setActionType(NotificationSeverity.INFORMATION)
                .setSuppressOnClick(true)
                .setClosableByUser(true)
                .create();

        // show month notification
        new MonthNotificationCommand()
                .setClosableByUser(true)
                .setSuppressOnClick(true)
                .setActionType(NotificationSeverity.INFORMATION)
                .create();

        // Device security report notification
        new NotificationBuilder("SECURITY_REPORT_NOTIFICATION")
                .setClosableByUser(true)
                .setSuppressOnClick(true)
                .setActionType(NotificationSeverity.INFORMATION)
                .create();
    }

    public void enableDebugFlagsOnDataSource() {
        // Toggles the data source based on its value at call time. With no value, it posts a newly
        // built filter; otherwise it posts null, so repeated calls alternate between the two
        // states.
        if(resolveAppComponent(DataSource.class).getDataLiveData().getValue() ==  null) {
            CountryFilter filter = new CountryFilter();
            filter.setMode(CountryFilter.FilterMode.EXCLUDE_COUNTRIES);
            // The end time is 45 * 1000 = 45000 ms ahead of the moment it is computed. The start
            // time comes from a later getCurrentTimeMillis call, so it can be slightly later than
            // the base used for the end time.
            filter.setEndTime(DateUtils2.getCurrentTimeMillis() + 45 * 1000);
            filter.setLimit(50);
            filter.setStartTime(DateUtils2.getCurrentTimeMillis());
            filter.setLabel(SubscriptionProduct.SUBSCRIBE_YEARLY_SPECIAL.getProductId());
            // With EXCLUDE_COUNTRIES and an empty set, no country is listed for exclusion.
            filter.setCountries(Collections.emptySet());
            // INSTALL_DATE is reset to the current time only on this branch, the one that creates
            // a filter.
            ItemStoreUtils.set(SettingKeys2.INSTALL_DATE, DateUtils2.getCurrentTimeMillis());
            ((MutableLiveValue<CountryFilter>) resolveAppComponent(DataSource.class).getDataLiveData()).postValue(filter);
        } else {
            ((MutableLiveValue<CountryFilter>) resolveAppComponent(DataSource.class).getDataLiveData()).postValue(null);
        }
    }

    public void setupSubscriptionOffer() {
        // In order: fires two events, fires OFFER_ENABLED with true, puts
        // UpgradeSubscriptionEvent.ENABLED as true, and executes offerSetup last, after the
        // earlier values are in place.
        findComponent(ApkScanTask.class).fire(EventType.showThirtyYearsNotificationEvent);
        findComponent(ApkScanTask.class).fire(EventType.monthChangedEvent);
        findComponent(ApkScanTask.class).fireWith(PromotionKeys.OFFER_ENABLED, true);
        findComponent(ApkScanTask.class).put(UpgradeSubscriptionEvent.ENABLED, true);
        findComponent(ApkScanTask.class).execute(FeatureKeys.offerSetup);
    }

    public void startServices(){
        // Despite the method name, this dispatches the automatic-activation module with a
        // FRONTEND_ACTIVATION request.
        findComponent(ApkScanTask.class).dispatch(ActivationType3.automaticActivation,
                PropertyKeys.automatic, new ActivationRequest2(ActivationRequest2.ActivationType.FRONTEND_ACTIVATION));
    }

    public void activateFrontend(){
        // Despite the name, the request sent to the license-refresh module is a
        // BACKGROUND_ACTIVATION request, with true and a text note as its extra arguments.
        findComponent(ApkScanTask.class).dispatch(ActivationType3.licenseRefreshModule,
                PropertyKeys.licenseRefresh, new ActivationRequest2(ActivationRequest2.ActivationType.BACKGROUND_ACTIVATION, true, "Triggered from debug screen"));
    }

    public void activateBackground(){
        // Only fires the background activation event; no ActivationRequest2 is built here.
        findComponent(ApkScanTask.class).fire(EventType.backgroundActivationEvent);
    }

    public void sendFrontendActivationEvent() {
        // The frontend request goes out as the payload of recordEvent rather than through
        // dispatch.
        findComponent(ApkScanTask.class).fireWith(EventType.recordEvent, new ActivationRequest2(ActivationRequest2.ActivationType.FRONTEND_ACTIVATION));
    }

    public void sendFrontendEvent() {
        // Sends the license-upgrade module a FRONTEND_ACTIVATION request carrying a fixed pair of
        // username and password strings.
        findComponent(ApkScanTask.class).dispatch(ActivationType3.licenseUpgradeActivation,
                PropertyKeys.licenseUpgrade, new ActivationRequest2(ActivationRequest2.ActivationType.FRONTEND_ACTIVATION, new StringPair2("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER")));
    }

    public void activateWithCredentials() {
        // Only refreshes the license repository; no credentials are passed.
        findComponent(LicenseInfo4.class).getLicenseRepository().refresh();
    }
}
