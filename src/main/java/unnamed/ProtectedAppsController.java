/*
 * Keeps the protection state of each installed app and drives app locking from app start and
 * finish events. The case-insensitive map appsByPackage is rebuilt from the installed-apps query
 * and edited on installs, uninstalls and user changes. The protected and non-categorized lists
 * persist in settings as ';'-joined strings. After each change, refreshSessionApps restarts
 * monitoring for the restricted packages, whose events come back through the ItemChangeListener
 * methods. A lazily created session filter, whose type comes from settings, decides which packages
 * are already unlocked.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.commoncore.common.entities.AppInfo;
import com.quanorix.framework.commands.Handler;
import com.quanorix.framework.commands.InactiveHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ProtectedAppsController extends BaseComponent2 implements StateController, ItemChangeListener {
    public static final List<ServiceHandler<?>> SUBSCRIBED_EVENTS = Arrays.asList(EventType.applicationInstalledEvent, EventType.installedApplicationsUninstalledEvent, EventType.stateChangedEvent);
    /**
     * Case-insensitive keys make lookups match a package name regardless of its case.
     */
    public final Map<String, ProtectionItem> appsByPackage = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    public final MutableLiveValue<List<ProtectionItem>> appsLiveData = new MutableLiveValue<>();
    public StringFilter session = null;
    /**
     * Holds the time of the last exit from a protected, non-special app, which opens the 2 s
     * relaunch window.
     */
    public long lastStartTime;

    /**
     * Lets the anonymous query callback in loadInstalledApps hand its result to
     * applyInstalledApps.
     */
    public static void dispatchInstalledApps(ProtectedAppsController controller, List list) {
        controller.applyInstalledApps(list);
    }

    public final void addToProtectedList(String packageName) {
        List<String> appsList = getProtectedAppsList();
        // The name is appended without a presence check, then the whole list is written back
        // joined by ';'.
        appsList.add(packageName);
        getSettings().setItem(ProtectionKeys.PROTECTED_APPS_LIST, StringUtils.join(appsList, ";"));
    }

    @Override
    public void onItemAdded(ItemEvent itemEvent) {
        // Added, updated and removed item events map to app started, finished and started
        // respectively.
        handleApplicationStarted(itemEvent);
    }

    public final void applyEnabledState() {
        boolean isEnabled = isEnabled();
        getCommandBus().setSubscribed(this, SUBSCRIBED_EVENTS, isEnabled);
        // The intruder feature is reset every time this state is reapplied.
        getIntruderPhotoManager().reset();
        if (!isEnabled) {
            stopListening();

            // Disabling stops monitoring and resets the stored non-categorized list. Enabling
            // reloads every installed app.
            getSettings().resetItem(ProtectionKeys.NON_CATEGORIZED_APPS_LIST);
        } else {
            loadInstalledApps();
        }
        getSettingsUpdater().refresh();
    }

    public final void handleApplicationFinished(ItemEvent itemEvent) {
        String packageName = itemEvent.b();
        ProtectionItem app = appsByPackage.get(packageName);
        if (app != null) {
            boolean isAppAllowed = AppLockState.isSpecialPackage(packageName);
            // Leaving a special or protected app closes its session. Only a non-special exit
            // starts the 2 s window checked in handleApplicationStarted.
            if (isAppAllowed || app.isProtected() || app.isSilentlyProtected()) {
                deactivateSession(packageName);
                if (!isAppAllowed) {
                    lastStartTime = getCurrentTime();
                }
            }
            getSessionManager().onAppFinished(app);
        }
        // The finish is logged even for packages that are not in the map.
        ComponentBuilders.newServiceBuilder(ActivityLog.class).addField("package", packageName).log("APPLICATION FINISHED");
    }

    public final void handleApplicationStarted(ItemEvent itemEvent) {
        // While the lock status is active, start events are only logged.
        if (!getLockStatus().isActive()) {
            String packageName = itemEvent.b();
            if (!isPackageAllowed(packageName)) {
                ProtectionItem app = appsByPackage.get(packageName);
                if (app != null) {
                    // A quick relaunch of a special app within 2 s of leaving a protected one is locked as well
                    if ((AppLockState.isSpecialEvent(itemEvent) && getCurrentTime() - lastStartTime < 2000L) || app.isProtected() || app.isSilentlyProtected()) {
                        // Example: leaving a protected app sets lastStartTime to 10000. A
                        // special-package event at 11500 comes 1500 ms later, which is under 2000,
                        // so it is locked too.
                        getSessionManager().onAppStarted(app);
                    } else if (app.isNonCategorized() && getAppCategorizer().isEnabled()) {
                        getAppCategorizer().categorize(app);
                    }
                }
            } else {
                // A package the current session allows goes to activateSession instead of being
                // locked.
                activateSession(packageName);
            }
        }
        ComponentBuilders.newServiceBuilder(ActivityLog.class).addField("package", itemEvent.b()).log("APPLICATION STARTED");
    }

    public final OverlayInterface getNotifier() {
        return getFeature(OverlayInterface.class);
    }

    public final SettingsView getSessionManager() {
        return getFeature(SettingsView.class);
    }

    public final long getCurrentTime() {
        // Time comes from TimeProvider's offset clock, and both lastStartTime and the 2 s window
        // are measured on it.
        return getComponent(TimeProvider.class).getOffsetMillis();
    }

    public final AppLockPermissionScreen getSettingsUpdater() {
        return getFeature(AppLockPermissionScreen.class);
    }

    @Override // unnamed.StateController
    public boolean isProtectionEnabled() {
        return getSettings().getItem(ProtectionKeys.PROTECTION_ENABLED).booleanValue();
    }

    @Override // unnamed.StateController
    public void setProtectionEnabled(boolean z) {
        getSettings().setItem(ProtectionKeys.PROTECTION_ENABLED, Boolean.valueOf(z));
    }

    public final IconToggleItem getIntruderPhotoManager() {
        return getFeature(IconToggleItem.class);
    }

    public final LicenseInfo4 getSystemInfo() {
        return getDependency(LicenseInfo4.class);
    }

    public final List<String> getNonCategorizedApps() {
        return StringUtils.splitToList(getSettings().getItem(ProtectionKeys.NON_CATEGORIZED_APPS_LIST), ";");
    }

    @Override // unnamed.ItemChangeListener
    public void onItemRemoved(ItemEvent itemEvent) {
        handleApplicationStarted(itemEvent);
    }

    public final List<String> getProtectedAppsList() {
        return StringUtils.splitToList(getSettings().getItem(ProtectionKeys.PROTECTED_APPS_LIST), ";");
    }

    public final ScreenStateChecker getLockStatus() {
        return getModule(ScreenStateChecker.class);
    }

    public final AppCategorizer getAppCategorizer() {
        return getFeature(AppCategorizer.class);
    }

    public final StatusView getProtectedAppsService() {
        return getFeature(StatusView.class);
    }

    @Handler(declaredIn = EventType.class, key = "APPLICATION_INSTALLED")
    @InactiveHandler
    public void onAppInstalled(InstalledApp appInfo) {
        String packageName = appInfo.getPackageName();
        // The app's own package is never added; the comparison ignores case.
        if (!packageName.equalsIgnoreCase(getComponent(DeviceInfo2.class).getPackageName())) {
            ProtectionItem newApp = appsByPackage.get(packageName);
            // Only new, launchable packages are added, so reinstalling a known package changes
            // nothing.
            if (newApp == null && appInfo.isLaunchable()) {
                ProtectionItem item = new ProtectionItem(packageName, appInfo.getLabel());
                // With the categorizer on, a new app waits for categorization and goes into the
                // stored non-categorized list. Otherwise it starts out unprotected.
                if (getAppCategorizer().isEnabled()) {
                    item.setCategory(ProtectionItem.ProtectionLevel.NON_CATEGORIZED);
                    addToNonCategorized(packageName);
                } else {
                    item.setCategory(ProtectionItem.ProtectionLevel.UNPROTECTED);
                }
                appsByPackage.put(packageName, item);
                appsLiveData.postValue(new ArrayList(appsByPackage.values()));
                refreshSessionApps();
            }
        }
    }

    @Handler(declaredIn = EventType.class, key = "INSTALLED_APPLICATIONS_UNINSTALLED")
    @InactiveHandler
    public void onAppsUninstalled(List<AppInfo> list) {
        // The first pass collects the known packages and cleans both settings lists. The second
        // pass removes them and their group members from the map.
        List<ProtectionItem> statusList = new ArrayList<>();
        for (AppInfo uninstalledApp : list) {
            String packageName = uninstalledApp.getPackageName();
            ProtectionItem item = appsByPackage.get(packageName);
            if (item != null) {
                statusList.add(item);
                removeFromNonCategorized(packageName);
                removeFromProtectedList(packageName);
            }
        }
        // Nothing is published or restarted when none of the uninstalled packages was known.
        if (!statusList.isEmpty()) {
            for (ProtectionItem item2 : statusList) {
                String packageName2 = item2.getName();
                appsByPackage.remove(packageName2);
                Iterator<String> it = PackageGroupRegistry.getGroupMembers(packageName2).iterator();
                while (it.hasNext()) {
                    appsByPackage.remove(it.next());
                }
            }
            appsLiveData.postValue(new ArrayList(appsByPackage.values()));
            refreshSessionApps();
        }
    }

    @Handler(declaredIn = EventType.class, key = "${1461}")
    public void onSettingsChanged(StateChangedEvent event) {
        applyEnabledState();
    }

    public final void applyInstalledApps(List<AppInfo> list) {
        for (AppInfo appInfo : list) {
            String packageName = appInfo.getPackageName();
            if (!packageName.equalsIgnoreCase(getComponent(DeviceInfo2.class).getPackageName())) {
                ProtectionItem item = new ProtectionItem(packageName, appInfo.getLabel());
                ProtectionItem.ProtectionLevel category = ProtectionItem.ProtectionLevel.UNPROTECTED;
                // The non-categorized list takes precedence over the protected list. Both lists
                // are reparsed from settings for every app.
                if (getNonCategorizedApps().contains(packageName)) {
                    category = ProtectionItem.ProtectionLevel.NON_CATEGORIZED;
                } else if (getProtectedAppsList().contains(packageName)) {
                    category = ProtectionItem.ProtectionLevel.PROTECTED;
                    for (String protectedStatus : PackageGroupRegistry.getGroupMembers(packageName)) {
                        // Each group member is stored as silently protected, carrying the parent
                        // package and its label.
                        appsByPackage.put(protectedStatus, new ProtectionItem(protectedStatus, packageName, appInfo.getLabel(), ProtectionItem.ProtectionLevel.SILENTLY_PROTECTED));
                    }
                }
                item.setCategory(category);
                appsByPackage.put(packageName, item);
            }
        }
        // The map is not cleared here; loadInstalledApps clears it before querying.
        appsLiveData.postValue(new ArrayList(appsByPackage.values()));
        refreshSessionApps();
    }

    @Handler(declaredIn = EventType.class, key = "${1487}")
    @InactiveHandler
    public void onSessionReset() {
        deactivateSession(null);
    }

    @Override // unnamed.StateController
    public LiveData<List<ProtectionItem>> getAppsLiveData() {
        // Each call publishes a fresh copy of the current values before returning the live data.
        appsLiveData.postValue(new ArrayList(appsByPackage.values()));
        return appsLiveData;
    }

    public final void loadInstalledApps() {
        // The map stays empty until the query's whenDone callback delivers the result, which
        // AppFilters filters first.
        appsByPackage.clear();

        ((PendingOperation) getCommandBus().query(BaseSettings.INSTALLED_APPLICATIONS).execute()).whenDone(new ResultCallback<List<AppInfo>>() {
            @Override
            public void onResult(List<AppInfo> appInfos) {
                super.onResult(appInfos);
                dispatchInstalledApps(ProtectedAppsController.this, AppFilters.filter(appInfos));
            }
        });
    }

    public final void removeFromNonCategorized(String packageName) {
        List<String> nonCategorizedApps = getNonCategorizedApps();
        nonCategorizedApps.remove(packageName);
        // Removing a name that is absent leaves the list unchanged but still rewrites the setting.
        getSettings().setItem(ProtectionKeys.NON_CATEGORIZED_APPS_LIST, StringUtils.join(nonCategorizedApps, ";"));
    }

    public final void removeFromProtectedList(String packageName) {
        List<String> appsList = getProtectedAppsList();
        appsList.remove(packageName);
        getSettings().setItem(ProtectionKeys.PROTECTED_APPS_LIST, StringUtils.join(appsList, ";"));
    }

    public final void refreshSessionApps() {
        // Monitoring is always stopped first and restarted only if some app is restricted.
        // Non-categorized apps count as restricted only while the categorizer is enabled.
        stopListening();
        List<String> restrictedApps = new ArrayList<>();
        boolean isCategorized = getAppCategorizer().isEnabled();
        Iterator<ProtectionItem> it = appsByPackage.values().iterator();
        while (it.hasNext()) {
            ProtectionItem app = it.next();
            if (app.isProtected() || app.isSilentlyProtected() || (app.isNonCategorized() && isCategorized)) {
                restrictedApps.add(app.getName());
            }
        }
        if (!restrictedApps.isEmpty()) {
            // Special packages are watched as well, so their start and finish events also reach
            // this controller.
            restrictedApps.addAll(AppLockState.getSpecialPackages());
            getNotifier().startMonitoring(restrictedApps, this);
        }
    }

    public final void stopListening() {
        getNotifier().stopMonitoring(this);
    }

    @Override // unnamed.StateController
    public void activateSession(String packageName) {
        int sessionType = getSessionType();
        // The filter is built on first use: type 0 gives DefaultSessionFilter, 2 gives
        // SessionTracker, and any other value gives ExtendedSessionFilter.
        if (session == null) {
            if (sessionType != 0) {
                if (sessionType != 2) {
                    session = new ExtendedSessionFilter();
                } else {
                    session = new SessionTracker();
                }
            } else {
                session = new DefaultSessionFilter();
            }
        }
        // Activation is logged only when the filter's isBlocked returns true.
        if (session.isBlocked(packageName)) {
            ComponentBuilders.newServiceBuilder(ActivityLog.class).addField("package", packageName).addField("type", sessionType).log("SESSION ACTIVATED");
        }
    }

    @Override // unnamed.StateController
    public void setSessionType(int i) {
        getSettings().setItem(ProtectionKeys.SESSION_TYPE, Integer.valueOf(i));
        // Dropping the filter makes the next activateSession build one for the new type.
        session = null;
    }

    @Override // unnamed.StateController
    public int getSessionType() {
        return getSettings().getItem(ProtectionKeys.SESSION_TYPE).intValue();
    }

    @Override // unnamed.StateController
    public Class<? extends LegacyWizardStep> getStepClass() {
        return StateController.class;
    }

    @Override // unnamed.StateController
    public boolean isEnabled() {
        // Requires both the stored switch and an active premium license.
        return getSettings().getItem(ProtectionKeys.ENABLED).booleanValue() && getSystemInfo().isPremiumActive();
    }

    @Override // unnamed.StateController
    public boolean isPackageAllowed(String packageName) {
        boolean isAllowed = false;
        // Without a session nothing is allowed. Otherwise the package and its expanded names are
        // tried in turn until one is allowed.
        if (session != null) {
            for (String packageGroup : PackageGroupRegistry.expandPackage(packageName)) {
                isAllowed = session.isAllowed(packageGroup);
                if (isAllowed) {
                    break;
                }
            }
        }
        return isAllowed;
    }

    @Override // unnamed.StateController
    public void deactivateSession(String packageName) {
        // onSessionReset passes null here.
        if (session != null && session.isKnown(packageName)) {
            ComponentBuilders.newServiceBuilder(ActivityLog.class).addField("package", packageName).log("SESSION DEACTIVATED");
        }
    }

    @Override // unnamed.ItemChangeListener
    public void onItemUpdated(ItemEvent itemEvent) {
        handleApplicationFinished(itemEvent);
    }

    @Override // unnamed.StateController
    public void setEnabled(boolean z) {
        getSettings().setItem(ProtectionKeys.ENABLED, Boolean.valueOf(z));
        applyEnabledState();
    }

    @Override // unnamed.BaseComponent2
    public void reload() {
        super.reload();
        applyEnabledState();
    }

    @Override // unnamed.StateController
    public void setAppProtected(ProtectionItem protectionItem) {
        String packageName = protectionItem.getName();
        // The item leaves the non-categorized list whichever way it goes.
        removeFromNonCategorized(packageName);
        if (protectionItem.isProtected()) {
            addToProtectedList(packageName);
            // Protecting an app also protects its group members silently, while unprotecting
            // removes them from the map.
            Iterator<String> it = PackageGroupRegistry.getGroupMembers(packageName).iterator();
            while (it.hasNext()) {
                String member = it.next();
                appsByPackage.put(member, new ProtectionItem(member, packageName, protectionItem.getPackageName(), ProtectionItem.ProtectionLevel.SILENTLY_PROTECTED));
            }
            getProtectedAppsService().onAppProtected(packageName);
            ComponentBuilders.newServiceBuilder(ActivityLog.class).addField("package", packageName).log("App added to protected");
        } else {
            removeFromProtectedList(packageName);
            Iterator<String> it2 = PackageGroupRegistry.getGroupMembers(packageName).iterator();
            while (it2.hasNext()) {
                appsByPackage.remove(it2.next());
            }
            getProtectedAppsService().onAppUnprotected(packageName);
            ComponentBuilders.newServiceBuilder(ActivityLog.class).addField("package", packageName).log("App removed from protected");
        }
        List<String> appsList = getProtectedAppsList();
        // The protected-app count is recorded only when at least one app is protected.
        if (!appsList.isEmpty()) {
            UsageStats.forKey(StatKey.PROTECTED_APPS).record(appsList.size());
        }
        // The item itself is stored last, replacing any earlier entry, and then monitoring
        // restarts.
        appsByPackage.put(packageName, protectionItem);
        refreshSessionApps();
    }

    public final void addToNonCategorized(String packageName) {
        List<String> nonCategorizedApps = getNonCategorizedApps();
        nonCategorizedApps.add(packageName);
        getSettings().setItem(ProtectionKeys.NON_CATEGORIZED_APPS_LIST, StringUtils.join(nonCategorizedApps, ";"));
    }

    @Override // unnamed.ItemChangeListener
    public void onItemsReplaced(List list) {
        // Replacement lists are handed to SessionEvents.onSyncList together with this controller.
        SessionEvents.onSyncList(this, list);
    }
}
