/*
 * Keeps an in-memory map of installed apps, fed by results from an AppDbWorker. Event handlers and
 * refresh timers queue ApplicationTask requests on the worker through LegacyBinder. The worker's
 * result listener merges the returned apps through putApps or updateApps, which push the whole map
 * to AppDataStore and publish change events. Callers of getAllAppsAsync who ask while the map is
 * empty are parked until the next non-null update. Two timers repeat the category refresh every
 * 604800000 ms and the unresolved-category refresh every 86400000 ms, with first delays derived
 * from the last stored refresh time.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.quanorix.commoncore.common.entities.AppInfo;
import com.quanorix.framework.commands.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ApplicationTask.ApplicationTaskType;

/*
 Uchovava aktualni seznam nainstalovanych aplikaci, referuje na seznam ulozenych aplikaci v DB adapteru
 */
public class AppListManager extends BaseComponent2 {

    /**
     * Created lazily by getDbClient, with its result listener attached at that point;
     * resetDbClient nulls it so the next getDbClient call builds a new worker and listener.
     */
    public AppDbWorker appDbListener;

    public final RefreshTimer refreshAllTimer;
    public final RefreshTimer refreshUnresolvedTimer;

    /**
     * Holds operations handed out by getAllAppsAsync while the map was empty;
     * notifyPendingCallbacks completes them and then empties the list.
     */
    public List<Operation<List<AppInfo>>> pendingCallbacks = new ArrayList<>();
    /**
     * Keys are package names lower-cased with Locale.ROOT by putApps, removeApps and getAppByName,
     * so two names differing only in case share one entry.
     */
    public final Map<String, AppInfo> appsByName;

    public AppListManager() {
        // Each timer's callback both queues its refresh and reschedules the same timer, so after
        // the first run the refresh repeats on a fixed period.
        refreshAllTimer = new RefreshTimer(() -> refreshAllApps(), 34, ErrorMessages.tagFor(AppListManager.class, "REFALL"));
        refreshUnresolvedTimer = new RefreshTimer(() -> refreshUnresolvedCategories(), 34, ErrorMessages.tagFor(AppListManager.class, "REFUNR"));

        appsByName = new HashMap<>();
    }

    @Handler(declaredIn = EventType.class, key = "APPLICATION_STARTED")
    public void onApplicationStarted(ItemEvent event) {
        String packageName = event.getPackageName();

        // Cizi aplikace, ktera neni v seznamu nebo neni proverena
        if (!packageName.equals(getComponent(DeviceInfo2.class).getPackageName())
                && (!appsByName.containsKey(packageName) || !appsByName.get(packageName).isVerified())) {

            // Reached for any package other than this app's own that is absent from the map or not
            // verified; the event is published and an APPLICATION_INSTALLED task is queued so the
            // worker picks the package up.
            getFeature(ApkScanTask.class).publish(EventType.unknownApplicationStartedEvent, event);

            getFeature(LegacyBinder.class).bindValue(getDbClient(), new ApplicationTask(ApplicationTaskType.APPLICATION_INSTALLED, event.getPackageName()));
        }
    }

    /**
     * A null list leaves every callback waiting. Otherwise each parked operation receives this
     * same list, which from updateApps is the batch just returned by the worker, not the whole
     * map. Clearing afterwards ensures each operation is completed only once.
     */
    public final void notifyPendingCallbacks(List<AppInfo> data) {
        if (data != null) {
            for (Operation<List<AppInfo>> task : pendingCallbacks) {
                task.add(data);
            }
            pendingCallbacks.clear();
        }
    }

    public AppDbWorker createDbClient(InstalledApplicationsTable installedApplicationsTable) {
        return new AppDbWorker(installedApplicationsTable);
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1510}")
    public List<AppInfo> getAllApps() {
        // A fresh copy on each call, so changes to the returned list never touch the map; the
        // AppInfo objects themselves are shared.
        return new LinkedList<>(appsByName.values());
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1511}")
    public Operation<List<AppInfo>> getAllAppsAsync() {
        Operation<List<AppInfo>> task = new Operation<>();
        // With an empty map the returned operation stays incomplete until notifyPendingCallbacks
        // receives non-null data.
        if (appsByName.isEmpty()) {
            pendingCallbacks.add(task);
        } else {
            // Make sure to return a copy, the instance of the list might change
            task.add(new LinkedList<>(appsByName.values()));
        }

        return task;
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1517}")
    public AppInfo getAppByName(String packageName) {
        // Lower-cases the name the same way putApps stores it, so "Com.Example" finds the entry
        // stored as "com.example"; a null name throws NullPointerException.
        return appsByName.get(packageName.toLowerCase(Locale.ROOT));
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1518}")
    public List<AppInfo> getAppsByCategory(int permissionCategory) {
        // Starts from the label-sorted list, so the result keeps label order; the two
        // AppListFilter passes only narrow it.
        return AppListFilter.filterWithoutFlag32(AppListFilter.filterByFlags(getAllAppsSorted(), permissionCategory));
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1512}")
    public List<AppInfo> getAllAppsSorted() {
        // sortAppsByName sorts the list returned by filterFlagTwo in place and returns it.
        return sortAppsByName(AppListFilter.filterFlagTwo(appsByName.values()));
    }

    public AppDbWorker getDbClient() {
        if (appDbListener == null) {
            // Reached only on the first call, or after resetDbClient, so one listener is bound per
            // worker.
            appDbListener = createDbClient(ComponentStore.getOrCreate(InstalledApplicationsTable.class));
            appDbListener.setResultListener(new BaseOperation.ResultListener() {
                @Override
                public void onResult(int code, Object object) {
                    // Code 0 carries an ApplicationTask whose type selects how the returned apps
                    // are applied. Code 1 is acted on only for REFRESH_ALL_APPS, and any other
                    // code is ignored.
                    if (code == 0) {
                        ApplicationTask task = (ApplicationTask) object;
                        switch (task.getType()) {
                            case INITIALIZE_INSTALLED_APPLICATIONS_DB:
                            case REFRESH_ALL_APP_CATEGORIES:
                                // The stored time is what getRefreshAllDelay reads at the next
                                // start to shorten the first timer delay.
                                getFeature(CacheStore.class).setItem(SettingKeys2.APP_CATEGORIES_REFRESH_TIME, getComponent(FileUtils2.class).getStoredTimestamp());
                                applyResult(task);
                                break;
                            case REFRESH_UNRESOLVED_APP_CATEGORIES:
                                getFeature(CacheStore.class).setItem(SettingKeys2.APP_CATEGORIES_UNRESOLVED_REFRESH_TIME, getComponent(FileUtils2.class).getStoredTimestamp());
                                applyResult(task);
                                break;
                            case APPLICATION_UNINSTALLED:
                                // Uninstalled apps are written back into the map through putApps
                                // rather than removed. They are then published and handed to
                                // AppDataStore as InstalledApp instances.
                                if (task.getApps() != null && !task.getApps().isEmpty()) {
                                    putApps(task.getApps());
                                    getFeature(ApkScanTask.class).publish(EventType.installedApplicationsUninstalledEvent, task.getApps());

                                    List<InstalledApp> dbModel = new ArrayList<>();

                                    for (AppInfo app : task.getApps()) {
                                        dbModel.add((InstalledApp) app);
                                    }

                                    getService(AppDataStore.class).onAppsUninstalled(dbModel);
                                }
                                break;
                            default:
                                applyResult(task);
                        }
                    } else if (code == 1) {

                        ApplicationTask task = (ApplicationTask) object;
                        // A failed full refresh queues INITIALIZE_INSTALLED_APPLICATIONS_DB
                        // instead. The getDbClient call returns the existing worker because the
                        // field is already set.
                        if (ApplicationTaskType.REFRESH_ALL_APPS == task.getType()) {
                            // Obnova vsech aplikaci selhala, inicializuj DB nainstalovanych aplikaci
                            getFeature(LegacyBinder.class).bindValue(getDbClient(), new ApplicationTask(ApplicationTaskType.INITIALIZE_INSTALLED_APPLICATIONS_DB));
                        }
                    }
                }

                // Null or empty results are skipped, so an empty batch neither publishes an event
                // nor completes pending callbacks.
                public final void applyResult(ApplicationTask task) {
                    if (task.getApps() != null && !task.getApps().isEmpty()) {
                        updateApps(task.getApps());
                    }
                }
            });
        }

        return appDbListener;
    }

    /**
     * Example: a last refresh 172800000 ms ago gives 604800000 - 172800000 = 432000000. A stored
     * time in the future makes the elapsed value negative, which is clamped back to 604800000.
     * More than 604800000 ms elapsed gives a negative value, which becomes 0 for an immediate run.
     * A stored 0 uses the full period.
     */
    public final long getRefreshAllDelay() {
        long nextCheck = 604800000L;

        long lastScanTime = getFeature(CacheStore.class).getItem(SettingKeys2.APP_CATEGORIES_REFRESH_TIME);
        if (lastScanTime != 0) {
            nextCheck = 604800000L - (getComponent(FileUtils2.class).getStoredTimestamp() - lastScanTime);
        }

        // Pro pripad, ze by byl cas posazen v minulost
        if (nextCheck > 604800000L) {
            nextCheck = 604800000L;
        }

        //Spust kontrolu instantni
        if (nextCheck <= 0) {
            nextCheck = 0;
        }

        return nextCheck;
    }

    /**
     * Same scheme with an 86400000 ms period. Example: a last run 108000000 ms ago gives 86400000
     * - 108000000 = -21600000, clamped to 0, so the refresh runs at once.
     */
    public final long getRefreshUnresolvedDelay() {
        long nextCheck = 86400000L;

        long lastScanTime = getFeature(CacheStore.class).getItem(SettingKeys2.APP_CATEGORIES_UNRESOLVED_REFRESH_TIME);
        if (lastScanTime != 0) {
            nextCheck = 86400000L - (getComponent(FileUtils2.class).getStoredTimestamp() - lastScanTime);
        }

        // Pro pripad, ze by byl cas posazen v minulost
        if (nextCheck > 86400000L) {
            nextCheck = 86400000L;
        }

        //Spust kontrolu instantni
        if (nextCheck <= 0) {
            nextCheck = 0;
        }

        return nextCheck;
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1521}")
    public void setAppHidden(String packageName) {
        getComponent(AppInstallRegistry.class).setHidden(packageName);
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        // Timers are armed before the initial task is queued, on both the first-run path and the
        // later-start path.
        scheduleRefreshTimers();

        // On the first run the database is initialized and the flag is cleared, so later starts
        // take the REFRESH_ALL_APPS path instead.
        if (getFeature(CacheStore.class).getItem(SettingKeys2.INITIAL_APPLICATIONS_LIST_CONSTRUCTION)) {
            getFeature(LegacyBinder.class).bindValue(getDbClient(), new ApplicationTask(ApplicationTaskType.INITIALIZE_INSTALLED_APPLICATIONS_DB));
            getFeature(CacheStore.class).setItem(SettingKeys2.INITIAL_APPLICATIONS_LIST_CONSTRUCTION, Boolean.FALSE);
        } else {
            requestRefreshAllApps();
        }
    }

    @Handler(declaredIn = EventType.class, key = "APPLICATION_CHANGED")
    public void onApplicationChanged(InstalledApp app) {
        // A package that is no longer eligible goes through the uninstall path rather than being
        // refreshed.
        if (getComponent(PackageInfoHelper.class).isPackageEligible(app.getPackageName())) {
            getFeature(LegacyBinder.class).bindValue(getDbClient(), new ApplicationTask(ApplicationTaskType.APPLICATION_INSTALLED, app.getPackageName()));
        } else {
            // Zmenena aplikace se dale nesleduje, zpracuje se jako odinstalovana
            onApplicationUninstalled(app.getPackageName());
        }
    }

    @Handler(declaredIn = EventType.class, key = "APPLICATION_INSTALLED")
    public void onApplicationInstalled(InstalledApp app) {
        // The new-or-updated notification is sent before the worker task is queued, independent of
        // its result.
        notifyNewAppInstalled(app);

        getFeature(LegacyBinder.class).bindValue(getDbClient(), new ApplicationTask(ApplicationTaskType.APPLICATION_INSTALLED, app.getPackageName()));
    }

    @Handler(declaredIn = EventType.class, key = "APPLICATION_UNINSTALLED")
    public void onApplicationUninstalled(String packageName) {
        getFeature(LegacyBinder.class).bindValue(getDbClient(), new ApplicationTask(ApplicationTaskType.APPLICATION_UNINSTALLED, packageName));
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1514}")
    public void updateApps(List<AppInfo> apps) {
        // The map is updated and pushed to AppDataStore first. The published event then carries
        // only the filterFlagTwo subset, while onAppsUpdated and the pending callbacks get the
        // full batch.
        putApps(apps);

        getFeature(ApkScanTask.class).publish(EventType.installedApplicationsChangedEvent, AppListFilter.filterFlagTwo(apps));
        getService(AppDataStore.class).onAppsUpdated(apps);
        notifyPendingCallbacks(apps);
    }

    @Handler(declaredIn = EventType.class, key = "REFRESH_ACTIVE_DEVICE_ADMIN_APPS")
    public void onRefreshDeviceAdminApps() {
        getFeature(LegacyBinder.class).bindValue(getDbClient(), new ApplicationTask(ApplicationTaskType.REFRESH_ALL_DEVICE_ADMIN_APPS));
    }

    @Handler(declaredIn = EventType.class, key = "${1492}")
    public void onRefreshAllApps() {
        requestRefreshAllApps();
    }

    public void requestRefreshAllApps() {
        getFeature(LegacyBinder.class).bindValue(getDbClient(), new ApplicationTask(ApplicationTaskType.REFRESH_ALL_APPS));
    }

    public void requestRefreshAppCategories() {
        getFeature(LegacyBinder.class).bindValue(getDbClient(), new ApplicationTask(ApplicationTaskType.REFRESH_ALL_APP_CATEGORIES));
    }

    /**
     * Timer callback: it queues REFRESH_ALL_APP_CATEGORIES, not REFRESH_ALL_APPS, then re-arms the
     * timer for another 604800000 ms.
     */
    public final void refreshAllApps() {
        requestRefreshAppCategories();

        refreshAllTimer.reset();
        refreshAllTimer.schedule(604800000L);
    }

    public void requestRefreshUnresolvedCategories() {
        getFeature(LegacyBinder.class).bindValue(getDbClient(), new ApplicationTask(ApplicationTaskType.REFRESH_UNRESOLVED_APP_CATEGORIES));
    }

    public final void refreshUnresolvedCategories() {
        requestRefreshUnresolvedCategories();

        refreshUnresolvedTimer.reset();
        refreshUnresolvedTimer.schedule(86400000L);
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1515}")
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void removeApps(List<AppInfo> apps) {
        if (apps != null) {
            for (InstalledApp app : apps) {
                // The two-argument remove deletes the entry only when the key currently maps to a
                // value equal to app, so a newer entry for the same package is kept. This Map
                // default method is what the RequiresApi annotation covers.
                appsByName.remove(app.getPackageName().toLowerCase(Locale.ROOT), app);
            }

            getService(AppDataStore.class).replaceApps(new LinkedList<>(appsByName.values()));
        }
    }

    /**
     * Only drops the reference; the next getDbClient call creates and wires a new worker.
     */
    public void resetDbClient() {
        appDbListener = null;
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1520}")
    public void onResolvePermissions(String tmp) {
        // The task gets the name as passed, while the local lookup uses the lower-cased key. The
        // local flag is set immediately, without waiting for the worker's result.
        getFeature(LegacyBinder.class).bindValue(getDbClient(), new ApplicationTask(ApplicationTaskType.RESOLVE_APPLICATION_PERMISSIONS, tmp));
        String appName = tmp.toLowerCase(Locale.ROOT);

        if (appsByName.containsKey(appName)) {
            appsByName.get(appName).setPermissionsResolved(true);
        }
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1519}")
    public void onResolvePermissionCategory(int category) {
        getFeature(LegacyBinder.class).bindValue(getDbClient(), new ApplicationTask(ApplicationTaskType.RESOLVE_PERMISSION_CATEGORY, Integer.valueOf(category)));

        // Iterates a copy from getAllApps, so every app currently in the map gets the category
        // applied locally.
        for (AppInfo app : getAllApps()) {
            app.resolvePermissionCategory(category);
        }
    }

    public final void scheduleRefreshTimers() {
        if (isRefreshEnabled()) {
            refreshAllTimer.schedule(getRefreshAllDelay());
            refreshUnresolvedTimer.schedule(getRefreshUnresolvedDelay());
        }
    }

    public final List<AppInfo> sortAppsByName(List<AppInfo> apps) {
        // Sorts the given list in place and returns that same list.
        Collections.sort(apps, (o1, o2) -> compareByName(o1, o2));
        return apps;
    }

    public void notifyNewAppInstalled(InstalledApp app) {
        AppChangeType notificationType;
        // AppInstallRegistry decides, from the package name and the current timestamp, whether
        // this counts as a new install or an update.
        notificationType = getComponent(AppInstallRegistry.class).isNewInstallation(app.getPackageName(), getFeature(LegacyTimestampProvider.class).getTimestamp()) ?
                AppChangeType.NEW_APP_INSTALLED :
                AppChangeType.APPLICATION_UPDATED;

        AppChangeEvent.create(notificationType).send();
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1513}")
    public void putApps(List<AppInfo> apps) {
        if (apps != null) {
            for (InstalledApp app : apps) {
                // A later app with the same lower-cased name replaces the earlier entry. The whole
                // map, not just this batch, is then pushed to AppDataStore.
                appsByName.put(app.getPackageName().toLowerCase(Locale.ROOT), (AppInfo) app);
            }

            getService(AppDataStore.class).replaceApps(new LinkedList<>(appsByName.values()));
        }
    }

    @Override
    public void onLicenseChanged(LicenseLevel licenseLevel) {
        super.onLicenseChanged(licenseLevel);

        getFeature(LegacyBinder.class).bindValue(getDbClient(), new ApplicationTask(ApplicationTaskType.LICENSE_CHANGED));
    }

    /**
     * scheduleRefreshTimers only arms the timers when this returns true, which it always does
     * here.
     */
    public boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Lexikograficke razeni aplikaci
     */
    public static int compareByName(AppInfo x1, AppInfo x2) {
        // Compares labels after lower-casing with Locale.ROOT, so "apple" sorts before "Banana"; a
        // null label throws NullPointerException.
        return x1.getLabel().toLowerCase(Locale.ROOT).compareTo(x2.getLabel().toLowerCase(Locale.ROOT));
    }

}
