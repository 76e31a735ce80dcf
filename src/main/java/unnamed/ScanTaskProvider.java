/*
 * Builds the task lists and settings objects that describe a scan. A task list pairs a
 * ScanController4 type with either an entry or a ValueProvider that builds a
 * CloseableSizedIterable of paths, entries or installed apps only when asked. The smart and full
 * lists add a media task only when the file-access permission test passes. Settings come from
 * createScanConfig, which combines fixed values for each type with two settings read from
 * ApkScanTask and two flags from FlagsProvider. getTasksForLevel and getConfigForLevel map level
 * numbers onto these, with 2 choosing the full or deep variant and other values falling back to
 * smart.
 */
package unnamed;

import android.Manifest;
import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ScanTaskProvider implements ComponentHolder2 {

    public enum ScanType {
        SMART,
        DEEP,
        ON_ACCESS,
        ON_MEDIA_ATTACHED,
        CLOUD_HASHES,
        EXTERNAL_MEDIA
    }

    /**
     * Wraps the single path in a one-element list, so the iterable covers exactly that path.
     */
    public static CloseableSizedIterable createPathProvider(String path) {
        return new HandleIterable(Collections.singletonList(path));
    }

    public static CloseableSizedIterable createListProvider(List<ScanEntry> entries) {
        return new DiscreteIterable(entries);
    }

    private CloseableSizedIterable buildApplicationProvider() {
        List<InstalledApp> packageList = lookupComponent(InstalledAppsProvider.class).getSystemApps2();
        return new PackageIterable(packageList);
    }

    private CloseableSizedIterable buildMediaSource() {
        Iterable<String> directories = requireComponent(StorageVolumeLocator.class).getStorageDrives();
        return new HandleIterable(directories);
    }

    /**
     * A fixed list of four directories used by the Android system task; each call builds a new
     * list and iterable.
     */
    public static CloseableSizedIterable defaultPathsSource() {
        return new HandleIterable(Arrays.asList(new String[]{"/data/", "/cache/", "/system/etc/", "/system/bin/"}));
    }

    private CloseableSizedIterable extraApplicationsSource() {
        List<InstalledApp> packageList = lookupComponent(InstalledAppsProvider.class).getUserApps2();
        return new PackageIterable(packageList);
    }

    /**
     * These getters return method references rather than iterables, so component lookups and app
     * lists are fetched each time a task calls the provider, not when the task list is built.
     */
    public final ValueProvider<CloseableSizedIterable> getSystemAppsSupplier() {
        return this::buildApplicationProvider;
    }

    public final ValueProvider<CloseableSizedIterable> getAndroidSystemSupplier() {
        return ScanTaskProvider::defaultPathsSource;
    }

    public final ValueProvider<CloseableSizedIterable> getApplicationsSupplier() {
        return this::extraApplicationsSource;
    }

    public final ValueProvider<CloseableSizedIterable> getMediaSupplier() {
        return this::buildMediaSource;
    }

    /**
     * Copies the five arguments into five StatusFlags setters in the order given; the alarm and
     * connected values are read from ApkScanTask settings on every call and cast to Boolean, so a
     * stored value of another type throws ClassCastException here.
     */
    public final StatusFlags createScanConfig(boolean overwrite, int scanDepth, boolean overwriteFlag, boolean maintainFlag, boolean restrict) {
        StatusFlags config = new StatusFlags();
        config.setFinished(overwrite);
        config.setProgress(scanDepth);
        config.setScanning(overwriteFlag);
        config.setPaused(maintainFlag);
        config.setCancelled(restrict);
        config.setAlarmSet((Boolean) findComponent(ApkScanTask.class).getSetting(SettingKeysA.ALARM_SET).getValue());
        config.setConnected((Boolean) findComponent(ApkScanTask.class).getSetting(SettingKeysA.CONNECTED).getValue());
        ConditionalFlags flagsProvider = lookupComponent(FlagsProvider.class).getFlags();
        config.setFlagBit2(flagsProvider.isAllowedMet());
        config.setFlagBit4(flagsProvider.isRequiredMet());
        return config;
    }

    /**
     * The smart list always starts with the user-application task; only the media task is
     * optional.
     */
    public final List<ScanController4> getSmartScanTasks() {
        List<ScanController4> taskList = new LinkedList<>();
        taskList.add(new ScanController4(ScanController4.ScanType.SCAN_APPLICATIONS, getApplicationsSupplier()));
        AllFilesAccessPermission filesAccessPerm = lookupComponent(AllFilesAccessPermission.class);
        // Media is added when all-files access is granted and supported, or when it is not granted
        // but READ_EXTERNAL_STORAGE is; granted but unsupported adds no media task, because the
        // second branch requires it to be not granted.
        if ((filesAccessPerm.isGranted() && filesAccessPerm.isSupported()) ||
                (!filesAccessPerm.isGranted() && findComponent(PermissionChecker.class).isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE))) {
            taskList.add(new ScanController4(ScanController4.ScanType.SCAN_MEDIA, getMediaSupplier()));
        }
        return taskList;
    }

    /**
     * The full list always holds user apps, system apps and the fixed system paths in that order,
     * plus media under the same permission test as the smart list.
     */
    public final List<ScanController4> getFullScanTasks() {
        List<ScanController4> taskList = new LinkedList<>();
        taskList.add(new ScanController4(ScanController4.ScanType.SCAN_APPLICATIONS, getApplicationsSupplier()));
        taskList.add(new ScanController4(ScanController4.ScanType.SCAN_SYSTEM_APPLICATIONS, getSystemAppsSupplier()));
        taskList.add(new ScanController4(ScanController4.ScanType.SCAN_ANDROID_SYSTEM, getAndroidSystemSupplier()));
        AllFilesAccessPermission filesAccessPerm = lookupComponent(AllFilesAccessPermission.class);
        if ((filesAccessPerm.isGranted() && filesAccessPerm.isSupported()) ||
                (!filesAccessPerm.isGranted() && findComponent(PermissionChecker.class).isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE))) {
            taskList.add(new ScanController4(ScanController4.ScanType.SCAN_MEDIA, getMediaSupplier()));
        }
        return taskList;
    }

    public List<ScanController4> getOnAccessTasks(ScanEntry entry) {
        List<ScanController4> taskList = new LinkedList<>();
        taskList.add(new ScanController4(ScanController4.ScanType.SCAN_ON_ACCESS, entry));
        return taskList;
    }

    /**
     * The lambda captures the path, so the single-path iterable is created only when the media
     * task asks for it.
     */
    public List<ScanController4> getPathScanTasks(String path) {
        List<ScanController4> taskList = new LinkedList<>();
        taskList.add(new ScanController4(ScanController4.ScanType.SCAN_MEDIA, () -> createPathProvider(path)));
        return taskList;
    }

    public List<ScanController4> getModuleUpdateTasks(List<ScanEntry> entries) {
        List<ScanController4> taskList = new LinkedList<>();
        taskList.add(new ScanController4(ScanController4.ScanType.RESCAN_AFTER_MODULES_UPDATE, () -> createListProvider(entries)));
        return taskList;
    }

    /**
     * For example, level 1 gives the smart list and 2 gives the full list, while 0 or 3 are logged
     * with their value and then also get the smart list.
     */
    public List<ScanController4> getTasksForLevel(int scanLevel) {
        switch (scanLevel) {
            case 1:
                return getSmartScanTasks();
            case 2:
                return getFullScanTasks();
            default:
                ActivityLogger.getInstance().forClass(ScanTaskProvider.class).addField("scanLevel", scanLevel).log("${497}");
                return getSmartScanTasks();
        }
    }

    /**
     * For example, SMART yields finished true, progress 7, scanning and paused true, cancelled
     * false; CLOUD_HASHES is the only type that passes true as the last argument, with progress 5.
     */
    public StatusFlags getConfigForType(ScanType category) {
        switch (category) {
            case SMART:
                return createScanConfig(true, 7, true, true, false);
            case DEEP:
                return createScanConfig(false, 8, true, true, false);
            case ON_ACCESS:
                return createScanConfig(false, 15, true, true, false);
            case ON_MEDIA_ATTACHED:
                return createScanConfig(false, 8, true, true, false);
            case CLOUD_HASHES:
                return createScanConfig(true, 5, true, true, true);
            case EXTERNAL_MEDIA:
                return createScanConfig(false, 8, true, true, false);
            // Every current constant has a case, so this branch runs only for constants added
            // later; a null category throws NullPointerException at the switch and never gets
            // here.
            default:
                ActivityLogger.getInstance().forClass(ScanTaskProvider.class).addField("category", category).log("${498}");
                return createScanConfig(true, 7, true, true, false);
        }
    }

    /**
     * Only level 2 selects DEEP; every other level, including 1, 0 and negatives, selects SMART.
     */
    public StatusFlags getConfigForLevel(int level) {
        if (level == 2) {
            return getConfigForType(ScanType.DEEP);
        } else {
            return getConfigForType(ScanType.SMART);
        }
    }

    /**
     * Each accessor forwards to a different LegacyExtensionsKt function, passing this object.
     */
    public ComponentHolder getComponentHolder() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T findComponent(Class<T> c) {
        return LegacyExtensionsKt.getSettingsComponent(this, c);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T requireComponent(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }

    public <T extends ObjectResolver> T getComponentInstance(Class<T> c) {
        return LegacyExtensionsKt.getRepository(this, c);
    }

    public <T extends ObjectResolver> T lookupComponent(Class<T> c) {
        return LegacyExtensionsKt.getCallComponent(this, c);
    }
}
