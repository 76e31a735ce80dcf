/*
 * Feature module that audits the permissions of installed apps and stores the results in a Room
 * database. On initialize it reads the stored audits into installedApps, then scans apps through
 * createAppsTask and AppAuditScanner. processScannedApps computes each audit's resolved flags
 * against the stored copy and persists them; each save reloads installedApps and rebuilds the
 * per-permission categories it publishes. installedApps holds the stored audits and auditedApps
 * the latest scan, while loaded and subscription decide whether refreshApps rescans or just
 * delivers auditedApps to appListResult. Install and uninstall events feed the same chain.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Room;

import com.quanorix.commoncore.common.entities.AppInfo;
import com.quanorix.db.ApplicationAuditDatabase;
import com.quanorix.framework.commands.Handler;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import io.reactivex.rxjava3.disposables.Disposable;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public class ApplicationAuditFragment extends FeatureModule {
    /**
     * Adds two columns to existing rows; SQLite requires a default when ALTER TABLE adds a NOT
     * NULL column, hence DEFAULT 0.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE application_audits ADD COLUMN apk_hash TEXT");
            database.execSQL("ALTER TABLE application_audits ADD COLUMN install_date INTEGER NOT NULL DEFAULT 0");
        }
    };

    public Operation<List<ApplicationAudit>> appListResult;
    public ApplicationAuditDao auditDao;
    public ApplicationAuditDatabase database;
    public List<ApplicationAudit> installedApps;
    /**
     * Starts empty, so needsRefresh asks for a scan before the first scan completes.
     */
    public List<ApplicationAudit> auditedApps = new LinkedList<>();
    public boolean loaded = false;
    public LinkedList<SecurityAuditItem> categories = null;
    /**
     * Starts disposed, so the first refreshApps call is free to launch a scan.
     */
    public Disposable subscription = Disposable.disposed();

    public ApplicationAuditFragment() {
        super(DeviceAuditSettings.appAuditActive, InstalledAppsEvents.HANDLER_ID, AppAuditCommands.HANDLER_ID);
    }

    @Nullable
    public static ApplicationAudit findByName(@Nullable List<ApplicationAudit> list, @NonNull String str) {
        if (list != null) {
            for (ApplicationAudit applicationAudit : list) {
                if (applicationAudit.getPackageName().equals(str)) {
                    return applicationAudit;
                }
            }
        }
        return null;
    }

    public static int mergeFlags(ApplicationAudit previous, ApplicationAudit current) {
        // If the flag values are 1, 2 and 4, the previous audit has granted 2 and resolved 0, and
        // the current audit requires and is granted 6, then: flag 2 keeps its old resolved bit 0,
        // flag 4 is newly granted and becomes 4, and flag 1 is not required. The result is 4.
        int resolved = 0;

        // Loop through all permission flags to resolve the new `resolved` permissions
        for (Integer flag : PermissionFlags.getFlagValues()) {
            // If the app requires this permission: a newly granted one is resolved,
            // otherwise the previous resolved state is reused
            if ((current.getPermissionMap() & flag) != 0) {
                resolved |= ((current.getPermissionMapGranted() & flag) != 0 && (previous.getPermissionMapGranted() & flag) == 0)
                        ? flag
                        //Reuse old value, this can be 0 or flag
                        : previous.getPermissionMapResolved() & flag;
            } else {
                // Keep flag 0
                resolved &= ~flag;
            }
        }
        return resolved;
    }

    @Handler(key = "${416}", declaredIn = AppAuditQueries.class)
    private Operation<List<ApplicationAudit>> getAppListResult() {
        // refreshApps may only start a scan; the returned Operation receives auditedApps later
        // through deliverResult.
        refreshApps();
        return this.appListResult;
    }

    private void onAppsFetched(CompletableProcessor completableProcessor, int i, Object obj) {
        // Only result code -3 is handled, and the processor completes only then, so a caller's
        // andThen step waits until this point.
        if (-3 == i) {
            List<ApplicationAudit> list = (List) obj;
            this.auditedApps = list;
            processScannedApps(list);
            deliverResult();
            completableProcessor.onComplete();
        }
    }

    private void onInstalledAppsLoaded(int i, Object obj) {
        if (i == -3) {
            this.installedApps = (List) obj;
            buildCategories();
        }
    }

    private void onInstalledAppsRefreshed(int i, Object obj) {
        if (i == -3) {
            this.installedApps = (List) obj;
            buildCategories();
            // Uses the enqueued form of createAppsTask; once its processor completes,
            // AppAuditScanner's output goes through processScannedApps.
            createAppsTask(false).andThen(AppAuditScanner.scanInstalled(getApplicationContext().getPackageManager(), this.auditedApps))
                    .subscribe(list -> processScannedApps(list));
        }
    }

    private void onUninstallFinished(int i, Object obj) {
        // Reloads the stored audits whatever result code the delete reports.
        runAuditTask();
    }

    private void onAuditSaved(int i, Object obj) {
        if (i == -3) {
            runAuditTask();
        }
    }

    @Handler(key = "${426}", declaredIn = AppAuditEvents.class)
    private void resetLoaded() {
        this.loaded = false;
    }

    @Handler(key = "${425}", declaredIn = AppAuditEvents.class)
    private void markLoading() {
        refreshApps();
        // refreshApps runs before loaded is set, so after a reset it still sees loaded as false
        // and rescans.
        this.loaded = true;
    }

    public final void buildCategories() {
        // One category per permission flag, rebuilt from scratch on every call; installedApps must
        // be non-null, which both callers ensure by assigning it first.
        this.categories = new LinkedList<>();
        for (Integer num : PermissionFlags.getFlagValues()) {
            this.categories.add(new SecurityAuditItem(num.intValue()));
        }
        for (ApplicationAudit applicationAudit : this.installedApps) {
            int permissionMapResolved = applicationAudit.getPermissionMapResolved();
            if (permissionMapResolved != 0) {
                Iterator<SecurityAuditItem> it = this.categories.iterator();
                while (it.hasNext()) {
                    SecurityAuditItem next = it.next();
                    // Only apps with a non-zero resolved map are counted; each category receives
                    // true when its flag is absent from that map and false when it is present.
                    next.addApp((next.getType() & permissionMapResolved) == 0);
                }
            }
        }
        component(ApkScanTask.class).publish(AppAuditEvents.PERMISSION_CATEGORIES, this.categories);
    }

    public final ActionHandler createAppsTask(boolean z) {
        final CompletableProcessor create = CompletableProcessor.create();
        final AppAuditScanTask scanTask = new AppAuditScanTask();
        Context applicationContext = getApplicationContext();
        try {
            PackageManager packageManager = applicationContext.getPackageManager();
            DevicePolicyManager devicePolicyManager = (DevicePolicyManager) applicationContext.getSystemService("device_policy");
            scanTask.setPackageManager(packageManager);
            scanTask.setDevicePolicyManager(devicePolicyManager);
            scanTask.setAccessibilityServices(Settings.Secure.getString(applicationContext.getContentResolver(), "enabled_accessibility_services"));
            scanTask.setResultListener((i, obj) -> onAppsFetched(create, i, obj));
            // true executes the task directly and false enqueues it. Either way, the returned
            // processor completes only when onAppsFetched sees code -3; if setup throws, the error
            // is only logged.
            if (z) {
                OperationLauncher.execute(scanTask);
            } else {
                OperationLauncher.enqueue(scanTask, null, 1);
            }
        } catch (Throwable th) {
            Logger2.logErrorValues(ApplicationAuditFragment.class, "${415}", th);
        }
        return create;
    }

    public final void runAuditTask() {
        BaseOperation x = new ValueResultCallback();
        x.setResultListener((i, obj) -> onInstalledAppsLoaded(i, obj));
        OperationLauncher.executeWith(x, getAuditDao());
    }

    public final ApplicationAuditDao getAuditDao() {
        ensureDatabase();
        return this.auditDao;
    }

    @Handler(key = "${460}", declaredIn = AppAuditCommands.class)
    public boolean hasEnabledItems() {
        // Returns false while categories is null and when every category count is zero.
        List<SecurityAuditItem> list = this.categories;
        if (list != null) {
            for (SecurityAuditItem securityAuditItem : list) {
                if (securityAuditItem.getCount() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void ensureDatabase() {
        // Builds the database and its DAO once; later calls reuse them.
        if (this.auditDao == null) {
            if (this.database == null) {
                this.database = (ApplicationAuditDatabase) Room.databaseBuilder(getApplicationContext(), ApplicationAuditDatabase.class, "application_audits").addMigrations(MIGRATION_1_2).build();
            }
            this.auditDao = this.database.applicationAuditDao();
        }
    }

    public final void startInitialAudit() {
        BaseOperation x = new ValueResultCallback();
        x.setResultListener((i, obj) -> onInstalledAppsRefreshed(i, obj));
        OperationLauncher.executeWith(x, getAuditDao());
    }

    @Handler(key = "${470}", declaredIn = AppAuditCommands.class)
    public boolean canRun() {
        return isEnabled() && isActivated();
    }

    public final boolean needsRefresh() {
        List<ApplicationAudit> list = this.auditedApps;
        // A rescan is needed when there is no non-empty scan result or when a reset cleared
        // loaded.
        return list == null || list.isEmpty() || !this.loaded;
    }

    public final void deliverResult() {
        Operation<List<ApplicationAudit>> operation = this.appListResult;
        if (operation != null && this.auditedApps != null) {
            operation.add(this.auditedApps);
        }
    }

    @Handler(key = "INSTALLED_APPLICATIONS_CHANGED", declaredIn = InstalledAppsEvents.class)
    public void onInstalledApplicationsChanged(List<AppInfo> list) {
        // Scans only the changed apps against auditedApps after the app task completes; this
        // subscription is not stored, so refreshApps doesn't take it into account.
        createAppsTask(false).andThen(AppAuditScanner.scanChanged(list, this.auditedApps))
                .subscribe(scanned -> processScannedApps(scanned));
    }

    @Handler(key = "INSTALLED_APPLICATIONS_UNINSTALLED", declaredIn = InstalledAppsEvents.class)
    public void onInstalledApplicationsUninstalled(List<AppInfo> list) {
        LinkedList linkedList = new LinkedList();
        for (AppInfo appInfo : list) {
            linkedList.add(appInfo.packageName());
        }
        // Deletes the audits by package name through the DAO; onUninstallFinished then reloads the
        // stored audits.
        BaseOperation x = new ListResultCallback(getAuditDao());
        x.setResultListener((i, obj) -> onUninstallFinished(i, obj));
        OperationLauncher.executeWith(x, linkedList);
    }

    public final void refreshApps() {
        if (needsRefresh() && this.subscription.isDisposed()) {
            this.subscription = createAppsTask(true).andThen(AppAuditScanner.scanInstalled(getApplicationContext().getPackageManager(), this.auditedApps))
                    .subscribe(list -> processScannedApps(list));
        } else {
            deliverResult();
        }
    }

    @Handler(key = "${461}", declaredIn = AppAuditCommands.class)
    public void clearFlag(int i) {
        List<ApplicationAudit> linkedList = new LinkedList<>();
        List<ApplicationAudit> list = this.installedApps;
        if (list != null) {
            for (ApplicationAudit applicationAudit : list) {
                // With i equal to 2 and an app that requires flag 2 and has resolved map 6, the
                // map becomes 4. Every app requiring the flag is persisted, and the save then
                // reloads installedApps and the categories.
                if ((applicationAudit.getPermissionMap() & i) != 0) {
                    applicationAudit.setPermissionMapResolved(applicationAudit.getPermissionMapResolved() & (~i));
                    linkedList.add(applicationAudit);
                }
            }
        }
        persistAudits(linkedList);
    }

    public final void persistAudits(List<ApplicationAudit> list) {
        BaseOperation x = new ListCallback(getAuditDao());
        x.setResultListener((i, obj) -> onAuditSaved(i, obj));
        OperationLauncher.executeWith(x, list);
    }

    public final void processScannedApps(List<ApplicationAudit> list) {
        // New apps, or all apps when no stored audits exist yet, start with resolved equal to
        // granted; known apps merge against their stored copy. The scanned objects are changed in
        // place and then saved, which triggers a reload.
        List<ApplicationAudit> list2 = this.installedApps;
        List<ApplicationAudit> linkedList = new LinkedList<>();
        for (ApplicationAudit applicationAudit : list) {
            if (list2 != null && !list2.isEmpty()) {
                ApplicationAudit previous = findByName(list2, applicationAudit.getPackageName());
                if (previous == null) {
                    applicationAudit.setPermissionMapResolved(applicationAudit.getPermissionMapGranted());
                } else {
                    applicationAudit.setPermissionMapResolved(mergeFlags(previous, applicationAudit));
                }
            } else {
                applicationAudit.setPermissionMapResolved(applicationAudit.getPermissionMapGranted());
            }
            linkedList.add(applicationAudit);
        }
        persistAudits(linkedList);
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        // With loaded set, the first refresh relies on auditedApps being empty to trigger a scan;
        // the initial read of stored audits then starts the first scan itself.
        this.categories = new LinkedList<>();
        this.appListResult = new Operation<>();
        this.loaded = true;
        ensureDatabase();
        startInitialAudit();
    }
}
