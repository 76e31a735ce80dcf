/*
 * Holds the current threat list and turns scan results into stored, filtered, resolved or
 * published entries. Incoming results go through filterThreats, which drops entries hidden by
 * feature gates, disabled packages or ignore rules; the survivors are counted and stored in
 * ThreatManager2, and refreshThreats reloads the list into the threats field through setThreats.
 * Resolving goes through resolveThreat, which deletes a file, schedules a storage-framework
 * deletion or asks for app removal depending on where the entry lives. Resolved entries are passed
 * to publishThreats, which removes them from storage, posts them on threatsStream and triggers a
 * reload, while threatEvents carries rule and entry pairs.
 */
package com.quanorix.antiviruscore.core.modules;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.framework.commands.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import com.quanorix.activitylog.ActivityLogManager;
import unnamed.AnalyticsEvent;
import unnamed.ApkScanTask;
import unnamed.AntivirusSettings;
import unnamed.AppFilter;
import unnamed.AppRemovalPolicy;
import unnamed.Analytics;
import unnamed.BaseComponent2;
import unnamed.ComponentLocator;
import unnamed.CacheStore;
import unnamed.DeviceAdminRegistry;
import unnamed.DispatchingTask;
import unnamed.DnaSampleReporter;
import androidx.documentfile.provider.DocumentFile;
import unnamed.ExternalStorageCheck;
import unnamed.ExternalStorageResolver;
import unnamed.FeatureGate2;
import unnamed.FileManipulationError;
import unnamed.FileManipulationErrorType;
import unnamed.FileUtils2;
import unnamed.InstalledApp;
import unnamed.ItemListSource2;
import unnamed.LegacyBinder;
import unnamed.LegacyWizardStep;
import unnamed.ListEntry;
import unnamed.LogEntry;
import unnamed.MainThreadLiveData2;
import unnamed.MainThreadSchedulers;
import unnamed.SecurityEventTracker;
import unnamed.NotificationSender;
import unnamed.ObservableData;
import unnamed.Operation;
import unnamed.PackageInfoHelper;
import unnamed.PermissionDefinitions2;
import unnamed.Pair2;
import unnamed.RuleRepository;
import unnamed.ScanActions;
import unnamed.SecurityEvent;
import unnamed.SettingKeys2;
import unnamed.SettingKeysA;
import unnamed.SettingsDefaults;
import unnamed.StorageVolumeLocator;
import unnamed.ThreatHelper;
import unnamed.ThreatItem;
import unnamed.ThreatType;
import unnamed.UnsafeItemFilter;

/**
 * Keeps the list of found threats and resolves them.
 */
public class ThreatManager extends BaseComponent2 implements ItemListSource2 {
    /**
     * Replaced as a whole by setThreats after each reload, so code that holds an old reference
     * keeps reading the earlier list.
     */
    public List<ListEntry> threats = new ArrayList<>();
    public DispatchingTask log = new DispatchingTask(ThreatManager.class);
    /**
     * Receives a rule and entry pair when filterThreats finds a matching ignore rule or
     * recordResolvedHash adds a new rule.
     */
    public MainThreadLiveData2<Pair2<ThreatItem, ListEntry>> threatEvents = new MainThreadLiveData2<>();
    /**
     * Receives each non-empty list passed to publishThreats; observeItems and getItems both expose
     * this same stream.
     */
    public MainThreadLiveData2<List<ListEntry>> threatsStream = new MainThreadLiveData2<>();

    /**
     * Counts of non viewed unsafe/unwanted applications that was reported when feature protection was switched off.
     */
    public int pendingUnwanted;
    /**
     * Grows by the number of unwanted entries that countNewThreats sees while
     * FeatureGate2.isSettingEnabled() is false; onSecuritySettingsChanged reports it and resets
     * it.
     */
    public int pendingDetections;

    /**
     * Used for an uninstalled package: the entry is given index 1, published so it leaves storage
     * and the list reloads, and then logged with number value 1.
     */
    private void markResolved(final ListEntry threatInfo) throws Throwable {
        threatInfo.setIndex(1);
        publishThreats(Arrays.asList(threatInfo));
        getService(ActivityLogManager.class).record(
                new LogEntry(ThreatHelper.isThreatItem(threatInfo) ? ActivityEvent.DETECTION_RESOLVED : ActivityEvent.THREAT_RESOLVED)
                    .setStringValue(threatInfo.getVirusName())
                    .setNumberValue(1)
        );
    }

    /**
     * Deletes through the DocumentFile that ExternalStorageResolver returns for the path; when no
     * document is found, nothing happens.
     */
    private void removeFile(String path) {
        DocumentFile externalFile = getHelper(ExternalStorageResolver.class).getDocumentFile(new File(path));
        if (externalFile != null) {
            externalFile.delete();
        }
    }

    /**
     * Adds the entry as a rule, posts the new rule with its entry on threatEvents, and logs it
     * with number value 3, unlike the value 1 logged for removals.
     */
    public final void recordResolvedHash(final @NonNull ListEntry info) {
        ThreatItem threatItem = getRepository(RuleRepository.class).addRule(info);
        threatEvents.postValue(new Pair2<>(threatItem, info));
        getService(ActivityLogManager.class).record(
                new LogEntry(ThreatHelper.isThreatItem(threatItem) ? ActivityEvent.DETECTION_RESOLVED : ActivityEvent.THREAT_RESOLVED)
                    .setStringValue(info.getVirusName())
                    .setNumberValue(3)
        );
    }

    /**
     * The threat list is reloaded only after ThreatManager2 has stored the new entries.
     */
    public final void notifyResults(List<ListEntry> threats) {
        getModule(ThreatManager2.class).addThreats(threats).subscribe(this::refreshThreats);
    }

    @Override
    public ObservableData<List<ListEntry>> observeItems() {
        return threatsStream;
    }

    public ObservableData<List<ListEntry>> getItems() {
        return threatsStream;
    }

    @Handler(declaredIn = ScanActions.class, key = "IMPORT_SUCCESS")
    public void reloadPendingThreats() {
        // Entries in the current list that now match a rule are published, which removes them from
        // storage and reloads the list.
        if (threats.size() > 0) {
            List<ListEntry> pendingResolved = new LinkedList<>();
            RuleRepository ruleRepository = getRepository(RuleRepository.class);
            for (ListEntry entry : threats) {
                if (ruleRepository.hasRule(entry)) {
                    pendingResolved.add(entry);
                }
            }
            publishThreats(pendingResolved);
        }
    }

    /**
     * Stores received hashes and reports installed applications that are infected.
     *
     * @param ts - threats
     */
    @Handler(declaredIn = SettingKeysA.class, key = "${566}")
    public void onCloudHashesLoaded(@NonNull List<ThreatItem> ts) {
        // All hashes are stored as rules first; then each infected hash that PackageInfoHelper
        // maps to an installed package is dispatched as an infected application.
        getRepository(RuleRepository.class).addRules(ts);
        for (ThreatItem threat : ts) {
            if (threat.isInfected()) {
                InstalledApp info = getHelper(PackageInfoHelper.class).getPackageSource(threat.getHash());
                if (info != null) {
                    getService(ApkScanTask.class).dispatch(SettingKeysA.INFECTED_APPLICATION, info);
                }
            }
        }
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${567}")
    public int getDetectionCount() {
        // The count is the size of the whole rule list at the time of the call.
        return getRepository(RuleRepository.class).getRules().size();
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${583}")
    public long getLastScanTime() {
        return getService(CacheStore.class).getItem(AntivirusSettings.lastOnDemandScanTime);
    }

    /**
     * Return just filtered items.
     *
     * @param ts - reported threats
     * @return filtered items marked as resolved.
     */
    @Handler(declaredIn = SettingKeysA.class, key = "${560}")
    @Override
    public List<ListEntry> filterItems(List<ListEntry> ts) {
        List<ListEntry> filtered;
        // A null or empty input gives an empty immutable list, and no analytics event is sent.
        if (ts != null && ts.size() > 0) {
            filtered = new ArrayList<>(ts.size());
            Analytics.ScreenEventBuilder container = Analytics.newScreenEvent();
            LinkedList<ListEntry> resolved = new LinkedList<>();

            for (ListEntry data : ts) {
                // Index 2 keeps the entry unchanged, index 1 keeps it only if resolveThreat
                // succeeds, and index 3 keeps it and records it as a rule. An entry with any other
                // index is left out of the result but still added to the analytics event.
                switch (data.getIndex()) {
                    case 2: {
                        filtered.add(data);
                        break;
                    }
                    case 1: {
                        // The true flag reports a failed file deletion to the user; an application
                        // entry always returns false here, so it is dropped from the result.
                        if (resolveThreat(data, true)) {
                            filtered.add(data);
                            resolved.add(data);
                        }
                        break;
                    }
                    case 3: {
                        filtered.add(data);
                        recordResolvedHash(data);
                        resolved.add(data);
                        break;
                    }
                }
                // Analytics values are added for every entry, including those left out of the
                // result; a file entry supplies its path under the package key.
                container.put("Virus name", data.getVirusName());
                if (data.isApplication()) {
                    container.put("Package name", data.getPackageName());
                } else {
                    container.put("Package name", data.getPath());
                }
            }
            // Resolved and rule-recorded entries are removed from storage and posted together,
            // after the loop.
            publishThreats(resolved);
            container.send(AnalyticsEvent.ANTIVIRUS_THREAT);
        } else {
            filtered = Collections.emptyList();
        }

        return filtered;
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${564}")
    public List<ListEntry> getThreats() {
        return threats;
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${565}")
    public List<ThreatItem> getCachedHashes() {
        // The list is read from the ignoreThreatsList setting, not from the rule repository.
        return getSettings().getItems(AntivirusSettings.ignoreThreatsList);
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${562}")
    public Operation<List<ListEntry>> filterThreats(List<ListEntry> threats) {
        // check if application is unsafe or unwanted removes it from common threats stream
        Iterator<ListEntry> iterator = threats.iterator();
        // The caller's list is changed in place through the iterator, and that same list is stored
        // and returned.
        while (iterator.hasNext()) {
            ListEntry entry = iterator.next();

            ThreatType.Kind trType = entry.getStatus().getKind();
            // An unsafe app is filtered out only while detections are off, and an unwanted app
            // only while unwanted detection is off.
            boolean isUnsafeSafe = !isDetectionsEnabled() && trType == ThreatType.Kind.APP_UNSAFE;

            boolean isUnwanted = !isUnwantedEnabled() && trType == ThreatType.Kind.APP_UNWNT;

            boolean isProtected = isPackageProtected(entry);

            // ignore list is looked up only for entries that are not filtered out already
            ThreatItem ignoreRule = null;
            // Short-circuiting means the repository is searched only when no earlier flag applies,
            // so ignoreRule is non-null exactly when the result is false. For example, an unwanted
            // entry with the feature off skips the lookup and gives true; an ordinary entry with a
            // matching rule gives false.
            boolean isNotIgnored = isUnsafeSafe
                || isUnwanted
                || isProtected
                || (ignoreRule = getRepository(RuleRepository.class).findRule(entry)) == null;


            if (!isNotIgnored) {
                // entry matches an ignore rule
                threatEvents.postValue(new Pair2<>(ignoreRule, entry));
            }

            // An entry is kept only if no flag applies and no ignore rule matched; in every other
            // case it is removed below.
            if (!isUnsafeSafe && !isUnwanted && !isProtected && isNotIgnored) {
                // keep entries that are neither filtered out nor ignored
                continue;
            }

            // remove filtered or ignored entry
            iterator.remove();
        }

        // Counting and storing are skipped when every entry was removed, but an operation holding
        // the empty list is still returned.
        if (threats.size() > 0) {
            countNewThreats(threats);
            notifyResults(threats);
        }
        Operation<List<ListEntry>> operation = new Operation<>();
        operation.add(threats);
        return operation;
    }

    @Handler(declaredIn = ScanActions.class, key = "SECURITY_DETECTIONS_IMPROVEMENTS_CHANGED")
    public void onSecuritySettingsChanged() {
        // report unsafe or unwanted app that are in pending stream
        if (!isUnwantedEnabled()) {
            // Unwanted or unsafe entries in the current list are published, which removes them
            // from storage while the matching feature is off.
            reportUnwantedApps();
        }

        if (!isDetectionsEnabled()) {
            reportUnsafeApps();
        }

        // report the counts collected while the feature was switched off
        if (isUnwantedEnabled() && pendingDetections > 0) {
            // The pending unwanted-entry count is reported once unwanted detection is allowed
            // again, and the unsafe-entry count once detections are allowed.
            SecurityEventTracker.forEvent(SecurityEvent.NEW_DETECTION).withCount(pendingDetections);
        }

        if (isDetectionsEnabled() && pendingUnwanted > 0) {
            SecurityEventTracker.forEvent(SecurityEvent.NEW_DETECTION).withCount(pendingUnwanted);
        }

        // Both counters are cleared on every call, so a count that was not reported because its
        // feature is still off is lost.
        pendingDetections = 0;
        pendingUnwanted = 0;
    }

    public final void reportUnwantedApps() {
        List<ListEntry> unwantedEntries = new LinkedList<>();
        for (ListEntry entry : threats) {
            // Selection is by the entry's kind only, without consulting the feature gate.
            if (entry.getStatus().getKind() == ThreatType.Kind.APP_UNWNT) {
                unwantedEntries.add(entry);
            }
        }

        publishThreats(unwantedEntries);
    }

    public final void reportUnsafeApps() {
        List<ListEntry> unsafeApps = new LinkedList<>();
        for (ListEntry entry : threats) {
            if (entry.getStatus().getKind() == ThreatType.Kind.APP_UNSAFE) {
                unsafeApps.add(entry);
            }
        }

        publishThreats(unsafeApps);
    }

    public final boolean isPackageProtected(ListEntry entry) {
        // Only application entries qualify, and only when PackageInfoHelper reports their package
        // as disabled.
        return entry.isApplication() && getHelper(PackageInfoHelper.class).isDisabled(entry.getPackageName());
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${563}")
    public void refreshThreats() {
        // The load runs asynchronously and setThreats runs on the main scheduler, so the threats
        // field changes only after the load finishes.
        getModule(ThreatManager2.class).loadThreatsAsync().observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(list -> setThreats(list));
    }

    @Handler(declaredIn = ScanActions.class, key = "APPLICATION_UNINSTALLED")
    public void onAppUninstalled(String packageName) {
        // The entry that ThreatManager2 finds for the package is marked resolved on the main
        // scheduler.
        getModule(ThreatManager2.class).findThreatAsync(packageName).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(entry -> markResolved(entry));
    }

    @Handler(declaredIn = ScanActions.class, key = "DEVICE_ADMIN_REMOVED_EXTERNAL_APPLICATION")
    public void onAdminRemoved(String packageName) {
        getHelper(DeviceAdminRegistry.class).removePackage(packageName);
        getHelper(AppRemovalPolicy.class).onPackageRemoved(packageName);
    }

    public final void setThreats(List<ListEntry> threats) {
        // Unwanted apps are hidden while the unwanted-app setting is off, and unsafe apps while
        // the permission gate is off; the filtering happens before the list is stored and
        // published.
        if (!getHelper(FeatureGate2.class).isSettingEnabled()) {
            // display only applications that don't match unwanted application filter
            threats = AppFilter.excludeUnwanted(threats);
        }

        if (!getHelper(FeatureGate2.class).isPermissionEnabled()) {
            // display only applications that don't match unsafe application filter
            threats = UnsafeItemFilter.removeUnsafe(threats);
        }

        this.threats = threats;
        getService(ApkScanTask.class).publishValue(SettingsDefaults.threatList, threats);
        // The presence flag is derived from the filtered list, so hidden entries do not count.
        getService(ApkScanTask.class).publishFlag(ScanActions.THREATS_PRESENT, threats.size() > 0);
    }

    /**
     * Removes the threats from storage, then executes {@link ThreatManager#refreshThreats()}
     * and pushes them into the threats stream.
     *
     * @param threats to be removed
     */
    public void publishThreats(List<ListEntry> threats) {
        // An empty list does nothing. The stream is posted right after removal is subscribed,
        // without waiting for removal to finish, while the reload waits for it.
        if (threats.size() > 0) {
            getModule(ThreatManager2.class).removeThreats(threats).subscribe(this::refreshThreats);
            threatsStream.postValue(threats);
        }
    }

    /**
     * Resolves threat or detection
     *
     * @param threatInfo data about detection
     * @param removeFile whether a failed file removal is reported
     * @return true for successful removal, false otherwise
     */
    public final boolean resolveThreat(ListEntry threatInfo, boolean removeFile) {
        PathAccessChecker pathAccessChecker = getModule(PathAccessChecker.class);

        // Only an accessible entry is acted on; any other access state returns false with no side
        // effects.
        PathAccess access = pathAccessChecker.checkAccess(threatInfo);

        final PathAccess.AccessState accessState = access.getAccessState();

        boolean wasRemoved = false;
        if (accessState == PathAccess.AccessState.ACCESSIBLE) {
            String threatPath = threatInfo.getPath();
            switch (access.getLocationType()) {
                // Removal is only requested here and wasRemoved stays false, so callers never
                // treat an application entry as resolved.
                case APPLICATION:
                    removeApplication(threatInfo);
                    break;
                case FILE_SYSTEM:
                    wasRemoved = FileUtils2.deleteFile(threatPath);
                    if (!wasRemoved) {
                        // When deletion fails, the entry's index is reset so it is no longer
                        // marked for resolving.
                        threatInfo.resetIndex();
                        if (removeFile) {
                            reportFailedRemoval(threatInfo.getAppName(), threatPath);
                        }
                    }
                    break;
                case SAF:
                    // SAF deletion is scheduled asynchronously and reported as successful before
                    // it has run; below Android N nothing happens and the result is false.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        requestSafRemoval(threatPath);
                        wasRemoved = true;
                    }
                    break;
                case NOT_FOUND:
                    // A file that no longer exists counts as removed, but the check below keeps it
                    // out of the activity log.
                    wasRemoved = true;
                    break;
            }

            if (wasRemoved && access.getLocationType() != PathAccess.LocationType.NOT_FOUND) {
                getService(ActivityLogManager.class).record(
                        new LogEntry(ThreatHelper.isThreatItem(threatInfo) ? ActivityEvent.DETECTION_RESOLVED : ActivityEvent.THREAT_RESOLVED)
                                .setStringValue(threatInfo.getVirusName())
                                .setNumberValue(1));
            }
        }
        return wasRemoved;
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${561}")
    public void onThreatsResolved(List<ListEntry> entries) {
        if (entries != null) {
            LinkedList<ListEntry> resolved = new LinkedList<>();
            for (ListEntry entry : entries) {
                // Application entries are resolved only when AppRemovalPolicy allows it; other
                // entries are marked with index 1 and resolved without reporting deletion
                // failures.
                if (!entry.isApplication() || getHelper(AppRemovalPolicy.class).canResolveApplications()) {
                    entry.setIndex(1);
                    if (resolveThreat(entry, false)) {
                        resolved.add(entry);
                    }
                }
            }

            publishThreats(resolved);
        }
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${568}")
    public void onThreatDetected(ListEntry entry) {
        if (entry != null) {
            LinkedList<ListEntry> resolved = new LinkedList<>();
            // Only an entry already marked with index 1 is resolved; the publish below does
            // nothing if the list is empty.
            if (entry.getIndex() == 1) {
                if (resolveThreat(entry, true)) {
                    resolved.add(entry);
                }
            }

            publishThreats(resolved);
        }
    }

    public final boolean isDetectionsEnabled() {
        // This reads the access check of FeatureGate2, unlike setThreats, which reads
        // isPermissionEnabled.
        return getHelper(FeatureGate2.class).isAccessAllowed();
    }

    @Override
    public ObservableData<Pair2<ThreatItem, ListEntry>> observeSelection() {
        return threatEvents;
    }

    public final boolean isUnwantedEnabled() {
        return getHelper(FeatureGate2.class).isSettingAllowed();
    }

    public final void reportFailedRemoval(String appName, String path) {
        // The insufficient-permissions reason is the default and is replaced only when the path
        // lies on external storage.
        FileManipulationErrorType reason = FileManipulationErrorType.REMOVAL_FAILED_NOT_ENOUGH_PERMISSIONS;

        StorageVolumeLocator volumeLocator = getHelper(StorageVolumeLocator.class);

        ExternalStorageCheck affection = new ExternalStorageCheck(volumeLocator);
        if (affection.isOnExternalStorage(path)) {
            reason = FileManipulationErrorType.REMOVAL_FAILED_FILE_ON_EXTERNAL_STORAGE_KIT_KAT;
        }
        FileManipulationError status = new FileManipulationError(reason, appName);

        getService(ApkScanTask.class).dispatch(SettingKeys2.REMOVAL_STATUS, status);
    }

    /**
     * Counts number of new threats and detections
     *
     * @param entryList - list to be counted
     */
    public final void countNewThreats(List<ListEntry> entryList) {
        // count threats and detections
        int detections = 0;
        // Each entry is counted once, with the unwanted check taking priority over the unsafe
        // check; everything else counts as a plain threat.
        int unsafeApps = 0;
        int unwanted = 0;
        for (ListEntry entry : entryList) {
            if (AppFilter.isUnwanted(entry)) {
                unwanted++;
            } else if (UnsafeItemFilter.isUnsafe(entry)) {
                unsafeApps++;
            } else {
                detections++;
            }
        }

        if (detections > 0) {
            SecurityEventTracker.forEvent(SecurityEvent.NEW_THREAT).withCount(detections);
        }

        if (unwanted > 0) {
            // While the gate is off, the count is added to the pending counters instead of being
            // reported, and onSecuritySettingsChanged reports it later.
            if (getHelper(FeatureGate2.class).isSettingEnabled()) {
                SecurityEventTracker.forEvent(SecurityEvent.NEW_DETECTION).withCount(unwanted);
            } else {
                pendingDetections += unwanted;
            }
        }

        if (unsafeApps > 0) {
            if (getHelper(FeatureGate2.class).isPermissionEnabled()) {
                SecurityEventTracker.forEvent(SecurityEvent.NEW_DETECTION).withCount(unsafeApps);
            } else {
                pendingUnwanted += unsafeApps;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void requestSafRemoval(final @NonNull String path) {
        // The deletion runs when LegacyBinder executes the task, tied to this component's log
        // task, and not on the caller's thread.
        DispatchingTask.Task removeCommand = new DispatchingTask.Task<>().setRunnable(() -> removeFile(path));
        getService(LegacyBinder.class).schedule(log, removeCommand);
    }

    public final void removeApplication(ListEntry entry) {
        String trPackageName = entry.getPackageName();

        InstalledApp info = getHelper(PackageInfoHelper.class).getPackageSource(trPackageName);
        // A protected package is not removed; a not-removable event is sent along with a removal
        // error naming the app, and any other package is handed to ComponentLocator.
        if (info != null && info.isProtected()) {
            getService(ApkScanTask.class).dispatch(ScanActions.APPLICATION_NOT_REMOVABLE, entry);
            getService(ApkScanTask.class).dispatch(SettingKeys2.REMOVAL_STATUS, new FileManipulationError(FileManipulationErrorType.APPLICATION_CANT_BE_REMOVED, info.getLabel()));
        } else {
            getRepository(ComponentLocator.class).remove(info);
        }
    }

    @Override
    public void setItems(List<ListEntry> items) {
        // Unlike publishThreats, this removes the items and reloads without posting them on
        // threatsStream, and it runs even for an empty list.
        getModule(ThreatManager2.class).removeThreats(items).subscribe(this::refreshThreats);
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return ItemListSource2.class;
    }

    @Override
    public void onInitialize() {
        // Below Android 11, a read-storage permission notification for the antivirus group is sent
        // before the first threat load.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            NotificationSender.sendOne(PermissionDefinitions2.antivirusGroup, PermissionDefinitions2.readStoragePermission, true);
        }

        refreshThreats();
        getModule(DnaSampleReporter.class).subscribe();
    }
}
