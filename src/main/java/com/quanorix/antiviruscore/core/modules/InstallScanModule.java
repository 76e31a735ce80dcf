/*
 * Runs on-access virus scans on new files, installed apps and storage volumes, and turns each
 * result into bus events. Event handlers and lifecycle callbacks build a ScanEntry and call
 * startScan, which runs a VirusScanner on the IO scheduler and delivers results on the main thread
 * to processScanResults. Each detection is checked again through a SCAN_ITEMS request.
 * handleDetectedFiles then either reports the detection at once or holds it in pendingFile and
 * pendingSource until completePendingInstall runs. pendingCount tracks scans in flight, and
 * scheduleDelayedScan stops or restarts scanQueue according to the active state.
 */
package com.quanorix.antiviruscore.core.modules;

import android.os.Environment;

import com.quanorix.framework.commands.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.ActionHandler;
import unnamed.ActivityLogger;
import unnamed.Analytics;
import unnamed.AllFilesAccessPermission;
import unnamed.AntivirusSettings;
import unnamed.AppFilter;
import unnamed.ApplicationFileItem;
import unnamed.BaseModule;
import unnamed.CharonReportSender;
import unnamed.ConditionalFlags;
import unnamed.ConditionsHolder;
import unnamed.DataDirectoryCleaner;
import unnamed.DnaSampleReporter;
import unnamed.FeatureFlagsProvider;
import unnamed.FeatureGate2;
import unnamed.FileCleaner;
import unnamed.FileScanItem;
import unnamed.FileUtils;
import unnamed.InstalledApp;
import unnamed.LegacyWizardStep;
import unnamed.ListEntry;
import unnamed.MainThreadScheduler;
import unnamed.MainThreadSchedulers;
import unnamed.Operation;
import unnamed.PermissionChecker;
import unnamed.AnalyticsEvent;
import unnamed.QueueState;
import unnamed.ResultCallback;
import unnamed.ScanActions;
import unnamed.ScanEntry;
import unnamed.ScanEvent;
import unnamed.ScanExecutor;
import unnamed.ScanJob;
import unnamed.ScanRequest;
import unnamed.ScanTaskProvider;
import unnamed.SecurityEvent;
import unnamed.SecurityEventTracker;
import unnamed.ServiceConverters;
import unnamed.SettingKeysA;
import unnamed.SettingsDefaults;
import unnamed.StorageVolumeLocator;
import unnamed.UnsafeItemFilter;
import unnamed.VirusScanner;

public class InstallScanModule extends BaseModule implements LegacyWizardStep {
    /**
     * Entries carry a leading dot and HashSet lookup is case-sensitive, so a match needs the
     * extension in exactly that form.
     */
    public static final Set<String> ARCHIVE_EXTENSIONS = new HashSet<String>(Arrays.asList(".apk", ".zip", ".7z", ".rar"));
    /**
     * Detection held back for a user decision; only one is kept, a newer one replaces it, and
     * completePendingInstall clears it.
     */
    public ListEntry pendingFile;
    /**
     * Entry that produced pendingFile; completePendingInstall does not clear it, so it keeps the
     * last value.
     */
    public ScanEntry pendingSource;
    public final DataDirectoryCleaner scanQueue;
    /**
     * Lowercased download-folder prefixes, built on the first isInDownloadsDir call and never
     * rebuilt.
     */
    public List<String> downloadDirs;
    /**
     * Scans started by startScan that have not completed yet; raised before each scan and lowered
     * in onScanCompleted.
     */
    public int pendingCount = 0;

    @Override
    public void onInit() {
        super.onInit();
        // Each lifecycle entry point restarts the scan queue immediately, using the active state
        // read at that moment.
        scheduleImmediateScan();
    }

    @Override
    public void onResume() {
        scheduleImmediateScan();
    }

    @Override
    public void onStart() {
        scheduleImmediateScan();
    }

    public InstallScanModule() {
        super(AntivirusSettings.realTimeProtection, ScanActions.START_ACTION, ScanActions.STOP_ACTION);
        scanQueue = new DataDirectoryCleaner(this.getComponent(StorageVolumeLocator.class));
    }

    @Handler(declaredIn = ScanActions.class, key = "${519}")
    private void onPendingInstallTrigger() {
        // Re-evaluates the held detection with the current feature gates when this trigger fires.
        completePendingInstall();
    }

    @Handler(declaredIn = ScanActions.class, key = "SECURITY_DETECTIONS_IMPROVEMENTS_CHANGED")
    private void onDetectionsSettingChanged() {
        // Changing the detection setting also resolves any held detection, using the new gate
        // values.
        completePendingInstall();
    }

    public final void onScanCompleted() {
        // Reaches zero only when every scan counted by startScan has completed; SCAN_STATE_CHANGED
        // then goes out with a null payload, unlike the per-entry payload from startScan.
        this.pendingCount--;
        if (this.pendingCount == 0) {
            this.getEventBus().publish(ScanActions.SCAN_STATE_CHANGED, null);
        }
    }

    private void onScanFinished(final ScanEntry scanEntry, final boolean excluded, final boolean onAccess, final VirusScanner.ScanResult2 scanResult) throws Throwable {
        // excluded becomes the willDelete flag of processScanResults, and onAccess becomes its
        // isUpdate flag.
        this.processScanResults(scanEntry, scanResult.getResults(), excluded, onAccess);
    }

    public static void logScanError(final Throwable exception) throws Throwable {
        ActivityLogger.get().forClass(InstallScanModule.class).withCause(exception).log("${474}");
    }

    public final void completePendingInstall() {
        // Does nothing when no detection is held. disableApps is true if the held entry is
        // unwanted and the gate setting is on, or unsafe and the gate permission is on. In that
        // case the scan event names the detection, and INSTALL_THREAT and a network check follow.
        // Otherwise the event names the source entry.
        if (this.pendingFile != null) {
            final FeatureGate2 convert = this.getComponent(FeatureGate2.class);
            final boolean disableApps = (AppFilter.isUnwanted(this.pendingFile) && convert.isSettingEnabled()) || (UnsafeItemFilter.isUnsafe(this.pendingFile) && convert.isPermissionEnabled());
            this.getEventBus().request(SettingKeysA.SCAN_EVENT, disableApps ? new ScanEvent(this.pendingFile) : new ScanEvent(this.pendingSource));
            if (disableApps) {
                this.getEventBus().publish(ScanActions.INSTALL_THREAT, this.pendingFile);
                this.getComponent(CharonReportSender.class).scheduleNetworkCheck();
            }
            // Clearing makes repeated triggers do nothing until another detection is held.
            this.pendingFile = null;
        }
    }

    private void applyScanQueue(final boolean onAccessEnabled) {
        // stopDownloader runs in both branches, so the queue is always stopped first and restarted
        // only when on-access is enabled.
        if (onAccessEnabled) {
            this.scanQueue.stopDownloader();
            this.scanQueue.onPreDownload();
            this.scanQueue.onPostDownload();
        }
        else {
            this.scanQueue.stopDownloader();
        }
    }

    public final void processScanResults(final ScanEntry scanEntry, final List<ListEntry> list, final boolean willDelete, final boolean isUpdate) {
        // A non-empty list means detections; an empty one means the entry scanned clean.
        if (!list.isEmpty()) {
            // Each detection is checked separately before the user is told about it
            for (final ListEntry listEntry : list) {
                ((Operation<List<ListEntry>>) this.getEventBus().request(SettingKeysA.SCAN_ITEMS, new ArrayList<ListEntry>(Collections.singletonList(listEntry))).get()).addListener(new ResultCallback<List<ListEntry>>() {
                    @Override
                    public void onResult(final List<ListEntry> list) {
                        InstallScanModule.this.handleDetectedFiles(list, listEntry, scanEntry);
                    }
                });
            }
        }
        else {
            // isUpdate is true only for scans from onFileScanRequested, which also skipped the
            // isActive check in startScan.
            if (isUpdate) {
                Analytics.newScreenEvent().put("clean", Boolean.TRUE).send(AnalyticsEvent.ANTIVIRUS_SCAN_BEFORE_INSTALL);
                this.getEventBus().post(SettingsDefaults.weightSettingS);
                ((FileCleaner)this.getCallComponent((Class)FileCleaner.class)).cleanFile(scanEntry.toString());
            }
            // Set when the path was in a download folder or had an archive extension.
            if (willDelete) {
                this.getEventBus().publish(ScanActions.SCAN_CLEAN, scanEntry);
                this.getEventBus().request(SettingKeysA.SCAN_EVENT, new ScanEvent(scanEntry));
            }
        }
    }
    
    public final void handleDetectedFiles(final List<ListEntry> detectedFiles, final ListEntry listEntry, final ScanEntry scanEntry) {
        // A non-empty list means the SCAN_ITEMS check kept the detection.
        if (detectedFiles != null && detectedFiles.size() > 0) {
            final ConditionalFlags conditions = ((ConditionsHolder)this.getCallComponent((Class)ConditionsHolder.class)).getConditions();
            // Unwanted items are held unless the allowed condition is true, and unsafe ones unless
            // the required condition is true; anything else is reported at once.
            if ((AppFilter.isUnwanted(listEntry) && !conditions.isAllowedTrue()) || (UnsafeItemFilter.isUnsafe(listEntry) && !conditions.isRequiredTrue())) {
                // Keep the detection until the user has decided
                this.pendingFile = listEntry;
                this.pendingSource = scanEntry;
                this.getEventBus().query(ServiceConverters.defaultConverter);
            }
            else {
                this.getEventBus().publish(ScanActions.INSTALL_THREAT, listEntry);
                this.getEventBus().request(SettingKeysA.SCAN_EVENT, new ScanEvent(listEntry));
                this.getComponent(CharonReportSender.class).scheduleNetworkCheck();
            }
        }
        else if (listEntry.isEnabled()) {
            // When the check dropped the detection, an enabled entry is logged as not clean with
            // its name and details, then passed to cleanFile.
            Analytics.newScreenEvent().put("clean", Boolean.FALSE).put("fileName", listEntry.getName()).put("virusName", listEntry.getDetails())
                    .send(AnalyticsEvent.ANTIVIRUS_SCAN_BEFORE_INSTALL);
            this.getComponent(FileCleaner.class).cleanFile(listEntry.getName());
        }
    }
    
    public final boolean isExcludedFile(final String fileName) {
        // True for any path under a download folder and any name with an archive extension, for
        // example /storage/emulated/0/Download/a.txt, or x.apk in any folder.
        return this.isInDownloadsDir(fileName) || isArchiveFile(fileName);
    }
    
    public static boolean isArchiveFile(final String fileName) {
        return ARCHIVE_EXTENSIONS.contains(FileUtils.getExtension(fileName));
    }
    
    public final void scheduleScan(final ScanEntry scanEntry) {
        // The regular path, which runs only while the module is active.
        this.startScan(scanEntry, false);
    }
    
    public final boolean hasStoragePermission() {
        boolean b = false;
        // Devices with all-files access use that permission instead of the storage one
        if (this.getCallComponent((Class<AllFilesAccessPermission>)AllFilesAccessPermission.class).isSupported()) {
            // When all-files access is supported, only that grant counts and READ_EXTERNAL_STORAGE
            // is not consulted.
            if (this.getCallComponent((Class<AllFilesAccessPermission>)AllFilesAccessPermission.class).isGranted()) {
                b = true;
            }
        }
        else if (this.getSettingsComponent((Class<PermissionChecker>)PermissionChecker.class).isPermissionGranted("android.permission.READ_EXTERNAL_STORAGE")) {
            b = true;
        }
        return b;
    }
    
    public final boolean isInDownloadsDir(final String s) {
        // Storage drives are read once, so volumes added later are not in the cached list.
        if (this.downloadDirs == null) {
            this.downloadDirs = new ArrayList<String>();
            for (final String str : this.getCallComponent((Class<StorageVolumeLocator>)StorageVolumeLocator.class).getStorageDrives()) {
                // Environment.DIRECTORY_DOWNLOADS is the standard Download folder name;
                // lowercasing both sides makes the prefix test case-insensitive.
                this.downloadDirs.add((str + "/" + Environment.DIRECTORY_DOWNLOADS).toLowerCase());
            }
        }
        final String lowerCase = s.toLowerCase();
        final Iterator<String> iterator2 = this.downloadDirs.iterator();
        while (iterator2.hasNext()) {
            // A plain prefix test, so a sibling such as .../Downloads2 also matches .../download.
            if (lowerCase.startsWith(iterator2.next())) {
                return true;
            }
        }
        return false;
    }
    
    public final void startScan(final ScanEntry scanEntry, final boolean isUpdate) {
        // isUpdate bypasses the active check but not the permission check; returning before the
        // increment keeps pendingCount balanced.
        if (!(this.isActive() || isUpdate) || !this.hasStoragePermission()) {
            return;
        }
        ++this.pendingCount;
        final boolean excluded = this.isExcludedFile(scanEntry.getPath());
        if (excluded) {
            // Excluded entries announce their path before the scan runs.
            this.getEventBus().publish(ScanActions.SCAN_STATE_CHANGED, scanEntry.toString());
        }
        final ScanTaskProvider scanTaskProvider = new ScanTaskProvider();
        // Builds one on-access request for the entry and runs it off the main thread. Completion,
        // results and errors are handled on the main thread, and onComplete brings pendingCount
        // back down.
        ScanExecutor.execute(new VirusScanner(this.getApplicationContext().getPackageManager(), (DnaSampleReporter) this.getCallComponent((Class<DnaSampleReporter>) DnaSampleReporter.class),
                        new ScanRequest(ScanJob.ScanType.ON_ACCESS, scanTaskProvider.getOnAccessTasks(scanEntry),
                                scanTaskProvider.getConfigForType(ScanTaskProvider.ScanType.ON_ACCESS)), FeatureFlagsProvider.getInstance().getConfig()),
                         QueueState.BUFFER).subscribeOn(MainThreadScheduler.ioScheduler())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .onComplete(() -> onScanCompleted())
                .subscribe(scanResult -> onScanFinished(scanEntry, excluded, isUpdate, scanResult), throwable -> logScanError(throwable));
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        // Returns its own class as the wizard step.
        return InstallScanModule.class;
    }

    public final void scheduleDelayedScan(final long time) {
        // The active state is captured now, not when the delayed action runs.
        final boolean activeScan = this.isActive();
        ActionHandler.fromAction(() -> applyScanQueue(activeScan)).delay(time, TimeUnit.MILLISECONDS).subscribeOn(MainThreadScheduler.computationScheduler()).start();
    }

    @Handler(declaredIn = ScanActions.class, key = "${515}")
    public void onFileAdded(final String path) {
        final File file = new File(path);
        // Missing or empty files are skipped.
        if (file.exists() && file.length() > 0L) {
            this.scheduleScan(new FileScanItem(file));
        }
    }

    @Handler(declaredIn = ScanActions.class, key = "${516}")
    public void onFileScanRequested(final String item) {
        // A forced scan that runs even when the module is inactive.
        this.startScan(new FileScanItem(item), true);
    }

    @Handler(declaredIn = ScanActions.class, key = "MEDIA_MOUNT")
    public void onMediaMounted(final String s) {
        // Waits 2000 ms after a mount before restarting the queue.
        scheduleDelayedScan(2000L);
    }

    public int getQueueSize() {
        return this.scanQueue.getDownloadCount();
    }

    public final void scheduleImmediateScan() {
        scheduleDelayedScan(0L);
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${572}")
    public void onAppInstallRequested(final InstalledApp app) {
        this.scheduleScan(new ApplicationFileItem(app));
    }

    @Handler(declaredIn = ScanActions.class, key = "APPLICATION_INSTALLED")
    public void onAppInstalled(final InstalledApp app) {
        // Records the event before scanning, so it is tracked even if startScan returns early.
        SecurityEventTracker.forEvent(SecurityEvent.NEW_APP_SCANNED).track();
        this.scheduleScan(new ApplicationFileItem(app));
    }

    @Handler(declaredIn = ScanActions.class, key = "MEDIA_EJECT")
    public void onMediaEjected(final String s) {
        // Ejection restarts the queue without delay.
        this.scheduleImmediateScan();
    }
}
