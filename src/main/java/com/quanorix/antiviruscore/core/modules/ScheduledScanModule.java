/*
 * Keeps the scheduled-scan alarm in step with settings and license, and starts first, on-demand,
 * scheduled and charging scans by sending START_SCAN requests on the command bus. Settings
 * handlers read and write the scheduled and charging options. A change to the schedule settings, a
 * license change or the end of a scheduled scan calls rescheduleNextRun, which sets or cancels the
 * alarm. When the alarm fires, a scheduled scan is tried, and the alarm is reset if the scan did
 * not start. ChargingScanController calls back into startScan and stopScan, and scanJob holds the
 * running hash load so stopScan can refresh it.
 */
package com.quanorix.antiviruscore.core.modules;

import com.quanorix.framework.commands.Handler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ActivityLogger;
import unnamed.AntivirusSettings;
import unnamed.BaseComponent2;
import unnamed.AppInfoLoader;
import unnamed.DurationSetting;
import unnamed.ExternalModule;
import unnamed.FeatureKeys;
import unnamed.ItemStoreUtils;
import unnamed.ItemValue;
import unnamed.LicenseInfo4;
import unnamed.LicenseLevel;
import unnamed.ListEntry;
import unnamed.MainThreadScheduler;
import unnamed.MainThreadSchedulers;
import unnamed.RefreshableState;
import unnamed.ScanActions;
import unnamed.ScanEntry;
import unnamed.ScanEvent;
import unnamed.ScanJob;
import unnamed.ScanRequest;
import unnamed.ScanStopReason;
import unnamed.ScanTaskProvider;
import unnamed.ScheduleConfig;
import unnamed.SettingKeys2;
import unnamed.SettingKeysA;
import unnamed.TimeoutEvent;
import unnamed.ValueProvider2;
import unnamed.Disposables;
import unnamed.ConfigSetting;
import unnamed.ActivityLogChangeType;

public class ScheduledScanModule extends BaseComponent2 implements ItemValue, ChargingScanController.ScanRunner, ValueProvider2 {
    /**
     * Created with this module; onInit sets its listener and starts it.
     */
    public final ChargingScanController chargingController = new ChargingScanController(this);
    /**
     * Set when the first scan was deferred; each later module update retries the scan until one
     * starts.
     */
    public boolean rescheduleOnResume;
    /**
     * Starts as an empty disposable, so it is never null and stopScan can run before any
     * startScan.
     */
    public RefreshableState scanJob;

    @Handler(declaredIn = SettingKeysA.class, key = "${545}")
    public void setScanWhileCharging(final boolean defaultValue) {
        this.getSettings().setItem(AntivirusSettings.scanWhileCharging, defaultValue);
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${541}")
    public void setScheduledEnabled(final boolean defaultValue) {
        this.getSettings().setItem(AntivirusSettings.scheduledScanActive, defaultValue);
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${543}")
    public ScheduleConfig getSchedule() {
        return this.getSettings().getItem(AntivirusSettings.scheduledScan);
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${546}")
    public boolean isScanWhileChargingEnabled() {
        return this.getSettings().getItem(AntivirusSettings.scanWhileCharging);
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${542}")
    public boolean isScheduledEnabled() {
        return this.getSettings().getItem(AntivirusSettings.scheduledScanActive);
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${544}")
    public void setSchedule(final ScheduleConfig defaultValue) {
        this.getSettings().setItem(AntivirusSettings.scheduledScan, defaultValue);
    }

    public ScheduledScanModule() {
        this.scanJob = Disposables.empty();
    }

    public final boolean isScheduleActive() {
        // Scheduling needs both an active premium license and the schedule switch on; losing
        // either cancels the alarm.
        return this.getSettingsComponent(LicenseInfo4.class).isPremiumActive() && ItemStoreUtils.get(AntivirusSettings.scheduledScanActive);
    }

    @Override
    public void onSettingChanged(final ConfigSetting<?> configSetting, final Object o, final ActivityLogChangeType activityLogChangeType) {
        // Only these two settings were attached in onInit, and either one can move the next run.
        if (AntivirusSettings.scheduledScanActive.equals(configSetting) || AntivirusSettings.scheduledScan.equals(configSetting)) {
            this.rescheduleNextRun();
        }
    }

    public final void cancelAlarm() {
        this.getComponent((Class<ExternalModule>)ExternalModule.class).cancelAlarm(ScanActions.SCHEDULED_SCAN_ALARM);
    }

    @Handler(declaredIn = ScanActions.class, key = "${526}")
    public void onScanStateChanged(final ScanJob scanJob) {
        // After a scheduled scan, the alarm is set for the following run.
        if (scanJob.getType() == ScanJob.ScanType.SCHEDULED) {
            this.rescheduleNextRun();
        }
    }

    @Handler(declaredIn = FeatureKeys.class, key = "${710}")
    public void onPendingScanCheck() {
        this.deferOrStartFirstScan();
    }

    @Handler(declaredIn = ScanActions.class, key = "MODULES_UPDATE_FINISHED")
    public void onModulesUpdated(final DurationSetting durationSetting) {
        // A deferred first scan is retried on each module update, and the flag clears only once
        // START_SCAN returns true. No file scan is loaded while the flag is set.
        if (this.rescheduleOnResume) {
            if (this.startFirstScan()) {
                this.rescheduleOnResume = false;
            }
        } else {
            this.loadScheduledFiles();
        }
    }

    public final void loadScheduledFiles() {
        // Threats load asynchronously and are handled on the main thread.
        this.getCallComponent((Class<ThreatManager2>)ThreatManager2.class).loadThreatsAsync().observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(list -> ScheduledScanModule.this.onScheduledFilesFound(list));
    }

    public final void rescheduleNextRun() {
        if (this.isScheduleActive()) {
            final ScheduleConfig setting = ItemStoreUtils.get(AntivirusSettings.scheduledScan);
            // A result of -1 means an empty days mask, which cancels the alarm the same way an
            // inactive schedule does.
            final long atTime = this.computeNextRunTime(setting.getDays(), setting.getTimeMinutes());
            if (atTime > -1L) {
                this.scheduleAlarm(atTime);
            }
            else {
                this.cancelAlarm();
            }
        }
        else {
            this.cancelAlarm();
        }
    }

    public final void scheduleAlarm(final long atTime) {
        this.getComponent((Class<ExternalModule>)ExternalModule.class).scheduleAt(new TimeoutEvent<>(ScanActions.SCHEDULED_SCAN_ALARM), atTime, 0x10);
    }

    public final void deferOrStartFirstScan() {
        // The defer answer is read at once; true waits for the next MODULES_UPDATE_FINISHED
        // instead of scanning now.
        if ((Boolean) this.getCommandBus().query(SettingKeys2.DEFER_FIRST_SCAN).get()) {
            this.rescheduleOnResume = true;
        }
        else {
            this.startFirstScan();
        }
    }

    public boolean startFirstScan() {
        // The second argument fills the slot that other requests fill from a scanner-level
        // setting; here it is fixed.
        return this.tryStartScan(new ScanRequest(ScanJob.ScanType.FIRST_SCAN, 2));
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${548}")
    public void onOnDemandScan() {
        this.tryStartScan(new ScanRequest(ScanJob.ScanType.ON_DEMAND, this.getSettings().getItem(AntivirusSettings.scannerLevel)));
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${571}")
    public void onScanRequested(final ScanRequest scanRequest) {
        this.tryStartScan(scanRequest);
    }

    public final boolean tryStartScan(final ScanRequest scanRequest) {
        // The result is the START_SCAN reply unboxed; false means the scan did not start.
        return (Boolean) this.getCommandBus().request(SettingKeysA.START_SCAN, scanRequest).get();
    }

    @Handler(declaredIn = ScanActions.class, key = "${520}")
    public void onScheduledScanRequested(final TimeoutEvent<?> timeoutEvent) {
        // A refused start is reported as another scan in progress, and the alarm is moved to the
        // next run.
        if (!this.tryStartScan(new ScanRequest(ScanJob.ScanType.SCHEDULED, this.getValue()))) {
            this.getCommandBus().request(SettingKeysA.SCAN_EVENT, new ScanEvent(ScanEvent.ScanTrigger.FAILED_ANOTHER_SCAN_IN_PROGRESS));
            this.rescheduleNextRun();
        }
    }

    private void onScheduledFilesFound(final List<ListEntry> collection) throws Throwable {
        final ArrayList<ScanEntry> list = new ArrayList<>();
        for (final ListEntry listEntry : collection) {
            // A new loader is made for each threat; entries that give null are dropped.
            final AppInfoLoader displayContext = new AppInfoLoader(this.getApplicationContext());
            final ScanEntry scanEntry = listEntry.createDisplayItem(displayContext);
            if (scanEntry != null) {
                list.add(scanEntry);
            }
        }
        // No scan starts when no entry could be built.
        if (list.size() > 0) {
            final ScanTaskProvider scanTaskProvider = new ScanTaskProvider();
            final ScanRequest scanRequest = new ScanRequest(ScanJob.ScanType.SCHEDULED, scanTaskProvider.getModuleUpdateTasks(list), scanTaskProvider.getConfigForType(ScanTaskProvider.ScanType.ON_ACCESS));
            this.tryStartScan(scanRequest);
        }
    }

    @Override
    public void startScan(final ScanRequest scanRequest) {
        // The scan is started even if loading the hashes fails
        this.scanJob = this.getRepository(HashCacheModule.class).getHashLoader()
                .subscribeOn(MainThreadScheduler.computationScheduler())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(() -> ScheduledScanModule.this.onScanSucceeded(scanRequest),
                        throwable -> ScheduledScanModule.this.onScanFailed(scanRequest, throwable));
    }

    private void onScanSucceeded(final ScanRequest scanRequest) throws Throwable {
        this.tryStartScan(scanRequest);
    }

    private void onScanFailed(final ScanRequest scanRequest, final Throwable exception) throws Throwable {
        this.tryStartScan(scanRequest);
        // Logging happens after the scan was requested, so a failed hash load never stops it.
        ActivityLogger.get().withCause(exception).forClass(ScheduledScanModule.class).log("${485}");
    }

    @Override
    public void stopScan() {
        // Refreshes the hash-load job, then asks the command bus to stop the scan with the
        // charger-disconnected reason.
        this.scanJob.refresh();
        this.getCommandBus().request(SettingKeysA.STOP_SCAN, ScanStopReason.CHARGER_SCAN_CHARGER_DISCONNECTED);
    }

    @Override
    public int getValue() {
        // Scanner level used by scheduled requests.
        return this.getSettings().getItem(AntivirusSettings.scannerLevelAutomaticScans);
    }

    /**
     * Returns the next run time in milliseconds, or -1 when no day is selected.
     * Bit n of the days mask stands for the n-th day of the week, Sunday being bit 0.
     */
    public final long computeNextRunTime(final int n, final int minutes) {
        // A mask of 0 or less means no days are selected.
        if (n <= 0) {
            ActivityLogger.getDebug().forClass(ExternalModule.class).log("computeNextRunAtTime() - daysMask is empty");
            return -1L;
        }
        final long currentTimeMillis = System.currentTimeMillis();
        final Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(currentTimeMillis);
        // Clears HOUR, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so millis is local midnight
        // today.
        instance.set(10, 0);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        final long millis = instance.getTimeInMillis();
        // Minutes elapsed since midnight.
        final long n2 = (currentTimeMillis - millis) / 60000L;
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so day is 0 to 6, matching the mask bits.
        final int day = instance.get(7) - 1;
        long n3;
        // Today counts only while its bit is set and the run time is still ahead; at exactly the
        // run minute the search moves on to later days.
        if ((1 << day & n) != 0x0 && n2 < minutes) {
            n3 = minutes * 60 * 1000;
        } else {
            int n4;
            // Searches the next seven days. Because % binds before <<, the bit tested is (day +
            // n4) % 7, and n4 = 7 lands on today one week later. Example: Sunday 10:00, mask 2
            // (Monday), minutes 540. n4 = 1 hits bit 1, giving midnight plus one day plus 540
            // minutes, which is Monday 09:00.
            for (n4 = 1; n4 < 8 && ((1 << (day + n4) % 7) & n) == 0x0; ++n4) {
            }
            // Every product stays within int range; the largest case, 8 days, is 691200000 ms.
            n3 = n4 * 60 * 60 * 24 * 1000 + minutes * 60 * 1000;
        }
        return millis + n3;
    }

    @Override
    public void onInit() {
        // Attaching registers this module for onSettingChanged on both schedule settings.
        this.getSettings().attach(AntivirusSettings.scheduledScanActive, this);
        this.getSettings().attach(AntivirusSettings.scheduledScan, this);
        this.chargingController.setListener(this);
        this.chargingController.start();
        // The alarm is set from the current settings before the base init runs.
        this.rescheduleNextRun();
        super.onInit();
    }

    @Override
    public void onLicenseChanged(final LicenseLevel licenseLevel) {
        super.onLicenseChanged(licenseLevel);
        // The license decides isScheduleActive, so both the charging controller and the alarm are
        // re-evaluated.
        this.chargingController.onRescheduleRequest();
        this.rescheduleNextRun();
    }
}
